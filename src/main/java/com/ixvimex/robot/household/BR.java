/*
 * Integer ids for binding variables: _all is 0, then baby, model and title.
 */
package com.ixvimex.robot.household;

public class BR {
  public static final int _all = 0;

  public static final int baby = 1;

  public static final int model = 2;

  public static final int title = 3;
}
