/*
 * Holds a robot's serial number and status string; with no setters or constructor, both fields are
 * filled reflectively.
 */
package com.ixvimex.robot.household.entity;

/**
 * A robot's status reply.
 */
public class RobotDevice {
  private String sn;
  private String status;

  public String getSn() {
    return sn;
  }

  public String getStatus() {
    return status;
  }
}
