/*
 * Holds the baby list returned by the profile request. The list may be null, and the repository
 * treats null as empty.
 */
package com.ixvimex.robot.household.v2.profile;

import com.ixvimex.robot.household.entity.BabyInfo;

import java.util.List;

public class ProfileBean {
  private List<BabyInfo> babies;

  public List<BabyInfo> getBabies() {
    return babies;
  }

  public void setBabies(List<BabyInfo> babies) {
    this.babies = babies;
  }
}
