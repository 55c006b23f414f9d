/*
 * Gives the paging library its data source by returning the repository passed in, so every create
 * call hands back that same object.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.paging.DataSource;

import com.ixvimex.robot.household.entity.BabyInfo;

public class ProfileDataSourceFactory extends DataSource.Factory<Integer, BabyInfo> {

  private final ProfileRepository repository;

  public ProfileDataSourceFactory(ProfileRepository repository) {
    this.repository = repository;
  }

  @Override
  public DataSource<Integer, BabyInfo> create() {
    return repository;
  }
}
