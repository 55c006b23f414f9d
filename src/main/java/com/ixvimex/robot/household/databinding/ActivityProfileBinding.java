/*
 * Base binding for the profile layout. It exposes the profile FrameLayout and the included
 * toolbar's binding as final fields, which a concrete subclass fills. Its static factories inflate
 * or bind that layout through ViewDataBinding.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvimex.robot.household.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  public final FrameLayout profileFragment;

  public final ToolbarBinding toolbar;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout profileFragment,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileFragment = profileFragment;
    this.toolbar = toolbar;
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads pass the default component from DataBindingUtil; the deprecated
    // ones accept any component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(View view, Object component) {
    // The shared bind builds the binding for R.layout.activity_profile, and the result is narrowed
    // to this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
