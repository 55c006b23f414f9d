package com.ixvimex.robot.household.entity;

/**
 * One baby of the family, as the profile request returns it. Gender 1 is male and 2 female.
 */
public class BabyInfo {
  private int baby_id;
  private String name;
  private String age;
  private int gender;
  private String avatar;

  public int getBaby_id() {
    return baby_id;
  }

  public String getName() {
    return name;
  }

  public String getAge() {
    return age;
  }

  public int getGender() {
    return gender;
  }

  public String getAvatar() {
    return avatar;
  }
}
