/*
 * Generic callback taking a typed value plus optional extra arguments.
 */
package com.ixvimex.robot.household.utils;

import java.util.EventListener;

/**
 * @Description: 通用事件监听器
 */
public interface BaseEventListner<T> extends EventListener {
  void doevent(T t, Object... args);
}
