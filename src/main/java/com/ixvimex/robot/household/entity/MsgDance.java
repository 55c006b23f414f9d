/*
 * Builds a MsgBase of type "dance" carrying the given value.
 */
package com.ixvimex.robot.household.entity;

/**
 * The "dance" command.
 */
public class MsgDance extends MsgBase<String> {
  public MsgDance(String value) {
    super("dance", value);
  }
}
