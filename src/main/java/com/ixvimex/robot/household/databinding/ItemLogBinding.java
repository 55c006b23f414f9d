/*
 * Holds the two views of the log list item layout and offers static factories that inflate
 * R.layout.item_log or attach to a view already using it. The layout has no bound variable, so the
 * binding exposes only the views and has no setter.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvimex.robot.household.R;

public abstract class ItemLogBinding extends ViewDataBinding {
  public final ConstraintLayout itemLog;

  public final TextView itemName;

  protected ItemLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLog, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLog = itemLog;
    this.itemName = itemName;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning. When true, the row is added to root. When
   * false, root only supplies the layout params.
   */
  public static ItemLogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_log, root, attachToRoot, component);
  }

  public static ItemLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_log, null, false, component);
  }

  public static ItemLogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogBinding bind(View view, Object component) {
    return (ItemLogBinding)bind(component, view, R.layout.item_log);
  }
}
