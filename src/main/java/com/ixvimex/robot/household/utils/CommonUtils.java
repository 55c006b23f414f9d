/*
 * Static helpers that read facts from a Context: this app's version name and code, the phone's
 * device id, and whether a network is connected. Each falls back to "", 0 or false instead of
 * throwing when the lookup fails or the system returns null.
 */
package com.ixvimex.robot.household.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class CommonUtils {

  public static String getVersionName(Context context) {
    PackageInfo info = getPackageInfo(context);
    return info == null ? "" : info.versionName;
  }

  public static int getVersionCode(Context context) {
    PackageInfo info = getPackageInfo(context);
    return info == null ? 0 : info.versionCode;
  }

  /**
   * Looks up this app's own package with no extra flags; NameNotFoundException becomes null so
   * both version getters can return their defaults.
   */
  private static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /**
   * The phone's device id, or "" where it is refused (no permission, or Android 10 and later).
   */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getIMEI(Context context) {
    try {
      // A missing permission surfaces as SecurityException, which is a RuntimeException, so it
      // lands in the catch below.
      String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
      return id == null ? "" : id;
    } catch (RuntimeException e) {
      return "";
    }
  }

  public static boolean isNetAvailable(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null manager and the absence of an active network both count as offline.
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
