/*
 * Builds a MsgBase of type "action" carrying the given name.
 */
package com.ixvimex.robot.household.entity;

/**
 * The "action" command.
 */
public class MsgAction extends MsgBase<String> {
  public MsgAction(String name) {
    super("action", name);
  }
}
