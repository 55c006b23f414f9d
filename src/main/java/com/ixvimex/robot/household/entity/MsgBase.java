package com.ixvimex.robot.household.entity;

/**
 * A message for the robot with the given sn: type names the command and data carries its value.
 */
public class MsgBase<T> {
  private String sn;
  private String type;
  private T data;

  public MsgBase() {
  }

  protected MsgBase(String type, T data) {
    this.type = type;
    this.data = data;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public T getData() {
    return data;
  }
}
