/*
 * Builds a MsgBase of type "monitor" carrying the given value.
 */
package com.ixvimex.robot.household.entity;

/**
 * The "monitor" command.
 */
public class MsgMonitor extends MsgBase<String> {
  public MsgMonitor(String value) {
    super("monitor", value);
  }
}
