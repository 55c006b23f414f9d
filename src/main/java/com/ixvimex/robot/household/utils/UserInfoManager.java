package com.ixvimex.robot.household.utils;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ixvimex.robot.household.MyApplication;
import com.ixvimex.robot.household.entity.UserInfo;

/**
 * The signed-in user, kept as JSON under Constants.SP_KEY_USERINFO in the default preferences.
 */
public class UserInfoManager {
  private static final UserInfoManager instance = new UserInfoManager();

  public static UserInfoManager getInstance() {
    return instance;
  }

  /**
   * Null while nobody is signed in.
   */
  public UserInfo getUserInfo() {
    String json = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext())
        .getString(Constants.SP_KEY_USERINFO, null);
    return json == null ? null : new Gson().fromJson(json, UserInfo.class);
  }
}
