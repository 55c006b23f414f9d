/*
 * Builds a MsgBase of type "expression" carrying the given value.
 */
package com.ixvimex.robot.household.entity;

/**
 * The "expression" command.
 */
public class MsgExpression extends MsgBase<String> {
  public MsgExpression(String value) {
    super("expression", value);
  }
}
