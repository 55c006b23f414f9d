/*
 * Builds a MsgBase of type "move" carrying the given index.
 */
package com.ixvimex.robot.household.entity;

/**
 * The "move" command.
 */
public class MoveAction extends MsgBase<String> {
  public MoveAction(String index) {
    super("move", index);
  }
}
