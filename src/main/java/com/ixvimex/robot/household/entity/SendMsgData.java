package com.ixvimex.robot.household.entity;

/**
 * What the socket service sends: cmd says what to do with the message in data.
 */
public class SendMsgData<T> {
  private String cmd;
  private T data;

  public void setCmd(String cmd) {
    this.cmd = cmd;
  }

  public void setData(T data) {
    this.data = data;
  }
}
