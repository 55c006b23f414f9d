/*
 * Supplies view models for the screens: ProfileViewModel is built with a new ProfileRepository,
 * and every other class goes to the parent Android factory. One factory is kept in a static field
 * and reused.
 */
package com.ixvimex.robot.household.v2;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ixvimex.robot.household.v2.profile.ProfileRepository;
import com.ixvimex.robot.household.v2.profile.ProfileViewModel;

public class RepositoryFactory extends ViewModelProvider.AndroidViewModelFactory {

  private static RepositoryFactory factory;

  /**
   * The factory is created on the first call and returned on later calls, which ignore their
   * application argument.
   */
  public static RepositoryFactory getInstance(Application application) {
    if (factory == null) {
      factory = new RepositoryFactory(application);
    }
    return factory;
  }

  private RepositoryFactory(@NonNull Application application) {
    super(application);
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    try {
      if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
        // Each request builds a fresh repository. If the constructor lookup or the construction
        // throws, the error is printed and control falls through to the parent factory.
        return modelClass.getConstructor(ProfileRepository.class).newInstance(new ProfileRepository());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return super.create(modelClass);
  }
}
