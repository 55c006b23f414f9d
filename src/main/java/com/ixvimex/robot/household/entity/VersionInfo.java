package com.ixvimex.robot.household.entity;

/**
 * One robot update package.
 */
public class VersionInfo {
  public String url;
  public int version_code;
}
