package com.ixvimex.robot.household.entity;

/**
 * The signed-in user, as UserInfoManager keeps it.
 */
public class UserInfo {
  private String mobile;
  private String nickname;
  private String avatar;

  public String getMobile() {
    return mobile;
  }

  public String getNickname() {
    return nickname;
  }

  public String getAvatar() {
    return avatar;
  }
}
