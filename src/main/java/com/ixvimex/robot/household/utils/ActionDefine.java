/*
 * Builds status-query messages for machines, sends them as broadcasts, and writes status replies
 * back onto the same MachineInfo list. Outgoing data passes through sendMessage, sendMessager,
 * sendMessagerToServices and then sendMessagerWithAction. Along the way a command and its payload
 * are wrapped in SendMsgData, serialized to JSON with Gson under "msg", put in a Messager, and
 * broadcast through the application context.
 */
package com.ixvimex.robot.household.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvimex.robot.household.MyApplication;
import com.ixvimex.robot.household.entity.MachineInfo;
import com.ixvimex.robot.household.entity.MsgBase;
import com.ixvimex.robot.household.entity.RobotDevice;
import com.ixvimex.robot.household.entity.SendMsgData;
import com.google.gson.Gson;

import java.util.List;

public class ActionDefine {
  public static void getDeviceStatus(List<MachineInfo> mMachineInfos) {
    // The list must not be null, and an empty list sends nothing.
    if (mMachineInfos.size() <= 0) return;
    for (MachineInfo machineInfo : mMachineInfos) {
      sendMessage(machineInfo);
    }
  }

  /**
   * 设置当前发送信息
   */
  public static void sendMessage(MachineInfo machineInfo) {
    MsgBase<MachineInfo> msgBase = new MsgBase<>();
    msgBase.setSn(machineInfo.sn);

    sendMessager(msgBase, "queryStatus");
  }

  public static void sendMessager(MsgBase msgBase, String cmd) {
    SendMsgData<MsgBase> sendMsgData = new SendMsgData<>();
    sendMsgData.setCmd(cmd);
    sendMsgData.setData(msgBase);
    Bundle bundle = new Bundle();
    bundle.putString("msg", new Gson().toJson(sendMsgData));
    sendMessagerToServices(new Messager(101, bundle));
  }

  public static void sendMessager(Messager msg) {
    sendMessagerToServices(msg);
  }


  public static void sendMessagerToServices(Messager msg) {
    sendMessagerWithAction(msg, "com.ixvimex.robot.household.services.SocketService");
  }

  public static void sendMessagerWithAction(Messager msg, String action) {
    Intent intent = new Intent(action);
    // Receivers read the bundle under this key. The intent carries only an action string, with no
    // component set.
    intent.putExtra("key_Messager_bundle", msg.getBundle());
    MyApplication.getContext().sendBroadcast(intent);
  }

  public static void trimMachineState(String msg, List<MachineInfo> mMachineInfos) {
    MsgBase<RobotDevice> msgBase = (MsgBase<RobotDevice>) GsonTools.fromJson(msg, MsgBase.class, RobotDevice.class);
    final RobotDevice robotDevice = msgBase.getData();
    if (robotDevice == null) return;
    if (mMachineInfos.size() <= 0) return;
    for (MachineInfo machineInfo : mMachineInfos) {
      if (TextUtils.equals(machineInfo.sn, robotDevice.getSn())) {
        // Only the exact status "online" sets state 1; any other value, including null, sets 0.
        // Every machine with a matching sn is updated, not just the first.
        if (TextUtils.equals("online", robotDevice.getStatus())) {
          machineInfo.state = 1;
        } else {
          machineInfo.state = 0;
        }
      }
    }
  }
}
