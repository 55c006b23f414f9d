/*
 * Holds the views of the baby list item layout and the BabyInfo they display, and offers static
 * factories that either inflate R.layout.item_baby or attach to a view already inflated from it.
 * Callers get an instance from inflate or bind, then call setBaby. The subclass stores the value
 * and schedules the views to be refreshed. The view fields are final and are set once in the
 * constructor.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.entity.BabyInfo;

public abstract class ItemBabyBinding extends ViewDataBinding {
  public final TextView age;

  public final AppCompatImageView avatar;

  public final TextView gender;

  public final ConstraintLayout itemBaby;

  public final TextView name;

  /**
   * Read back by getBaby and written only through setBaby, which the subclass implements so that
   * it can also mark the binding dirty.
   */
  @Bindable
  protected BabyInfo mBaby;

  protected ItemBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, AppCompatImageView avatar, TextView gender, ConstraintLayout itemBaby,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.avatar = avatar;
    this.gender = gender;
    this.itemBaby = itemBaby;
    this.name = name;
  }

  public abstract void setBaby(BabyInfo baby);

  public BabyInfo getBaby() {
    return mBaby;
  }

  /**
   * Passes the default component registered with DataBindingUtil, which is null when none was set.
   */
  public static ItemBabyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBabyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baby, root, attachToRoot, component);
  }

  public static ItemBabyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBabyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baby, null, false, component);
  }

  public static ItemBabyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBabyBinding bind(View view, Object component) {
    return (ItemBabyBinding)bind(component, view, R.layout.item_baby);
  }
}
