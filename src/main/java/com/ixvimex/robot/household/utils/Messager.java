package com.ixvimex.robot.household.utils;

import android.os.Bundle;

/**
 * A message for the socket service: what it is and the bundle that carries it.
 */
public class Messager {
  private final int what;
  private final Bundle bundle;

  public Messager(int what, Bundle bundle) {
    this.what = what;
    this.bundle = bundle;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
