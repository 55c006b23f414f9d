package com.ixvimex.robot.household.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonTools {
  /**
   * Reads json as rawType parameterized with typeArgument, e.g. MsgBase&lt;RobotDevice&gt;.
   */
  public static Object fromJson(String json, Class<?> rawType, Class<?> typeArgument) {
    return new Gson().fromJson(json, TypeToken.getParameterized(rawType, typeArgument).getType());
  }
}
