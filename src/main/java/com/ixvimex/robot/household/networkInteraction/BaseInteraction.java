/*
 * Contract for a robot messaging channel: init with a user id and serial number, send commands
 * addressed by sn, register a listener, then close.
 */
package com.ixvimex.robot.household.networkInteraction;

import com.ixvimex.robot.household.entity.MsgMonitor;

public interface BaseInteraction {
    boolean init(String uid,String sn);

    void sendTTS(String text,String sn);

    void sendAction(String name,String sn);

    void sendMove(String index,String sn);
    void sendExpression(String value,String sn);
    void sendDance(String value,String sn);
    void sendMonitor(MsgMonitor bean,String sn);
    void close();
    void setValueEventListener(BYValueEventListener valueEventListener);
}
