package com.ixvimex.robot.household.entity;

/**
 * A robot known to the app; state is 1 while it reports itself online, else 0.
 */
public class MachineInfo {
  public String sn;
  public int state;
}
