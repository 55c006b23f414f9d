/*
 * Sends robot commands by wrapping each argument in a message entity, stamping it with the target
 * serial number, logging its Gson JSON under the tag "SocketService", and handing it to
 * ActionDefine.sendMessager with the "sendMsg" key. Initialization only checks that sn is
 * non-empty; closing and listener registration do nothing here, so no data or state change reaches
 * a BYValueEventListener through this class.
 */
package com.ixvimex.robot.household.networkInteraction;

import android.text.TextUtils;

import com.ixvimex.robot.household.entity.MoveAction;
import com.ixvimex.robot.household.entity.MsgAction;
import com.ixvimex.robot.household.entity.MsgBase;
import com.ixvimex.robot.household.entity.MsgDance;
import com.ixvimex.robot.household.entity.MsgExpression;
import com.ixvimex.robot.household.entity.MsgMonitor;
import com.ixvimex.robot.household.entity.MsgTTS;
import com.ixvimex.robot.household.utils.ActionDefine;
import com.ixvimex.robot.household.utils.LogUtils;
import com.google.gson.Gson;

public class WilddogInteraction implements BaseInteraction {
    @Override
    public boolean init(String uid,String sn) {
        // Succeeds for any uid; fails only when sn is null or empty, which is what
        // TextUtils.isEmpty checks.
        return !TextUtils.isEmpty(sn);
    }

    @Override
    public void sendTTS(String text, String sn) {
        MsgTTS msgTTS = new MsgTTS(text);
        msgTTS.setSn(sn);
        LogUtils.d("SocketService","msgTTS=="+new Gson().toJson(msgTTS));
        sendMessager(msgTTS);
    }

    @Override
    public void sendAction(String name, String sn) {
        MsgAction messageBean = new MsgAction(name);
        messageBean.setSn(sn);
        LogUtils.d("SocketService","MsgAction=="+new Gson().toJson(messageBean));
        sendMessager(messageBean);
    }

    @Override
    public void sendMove(String index, String sn) {
        MoveAction messageBean = new MoveAction(index);
        messageBean.setSn(sn);
        LogUtils.d("SocketService","MoveAction=="+new Gson().toJson(messageBean));
        sendMessager(messageBean);
    }

    @Override
    public void sendExpression(String value, String sn) {
        MsgExpression expression = new MsgExpression(value);
        expression.setSn(sn);
        LogUtils.d("SocketService","msgExpression=="+new Gson().toJson(expression));
        sendMessager(expression);
    }

    @Override
    public void sendDance(String value, String sn) {
        MsgDance msgDance = new MsgDance(value);
        msgDance.setSn(sn);
        LogUtils.d("SocketService","msgDance=="+new Gson().toJson(msgDance));
        sendMessager(msgDance);
    }

    @Override
    public void close() {

    }

    @Override
    public void setValueEventListener(BYValueEventListener valueEventListener) {

    }


    @Override
    public void sendMonitor(MsgMonitor bean,String sn) {
        // Unlike the other senders, this sets the sn on the caller's own bean and logs after
        // sending rather than before.
        bean.setSn(sn);
        sendMessager(bean);
        LogUtils.d("SocketService","msgMonitor=="+new Gson().toJson(bean));
    }

    /**
     * Single exit point for every send method; all outgoing messages share the "sendMsg" name.
     */
    private void sendMessager(MsgBase msgBase){
        ActionDefine.sendMessager(msgBase,"sendMsg");
    }
}
