/*
 * Declares the binding type for the fragment_profile_baby layout. It offers static inflate and
 * bind factories that create or attach a binding through ViewDataBinding, a public handle to the
 * avatar image view, and a bindable BabyInfo slot whose setter is left to a subclass. Callers get
 * an instance from one of the factories, then call setBaby, and the subclass turns that value into
 * view updates.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.Bindable;

/**
 * Abstract because setBaby and the binding logic live in a subclass; this type only holds the view
 * handle and the current value.
 */
public abstract class FragmentProfileBabyBinding extends android.databinding.ViewDataBinding {
    /**
     * Image view handed in by the subclass constructor; final, so it stays the same view for the
     * life of the binding.
     */
    public final android.support.v7.widget.AppCompatImageView avatar;

    @Deprecated
    public static FragmentProfileBabyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfileBabyBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_baby, root, attachToRoot, bindingComponent);
    }
    /**
     * Supplies DataBindingUtil's default component and delegates to the four-argument overload;
     * with attachToRoot true the inflated layout is added to root.
     */
    public static FragmentProfileBabyBinding inflate(android.view.LayoutInflater inflater,
    android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileBabyBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfileBabyBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_baby, null, false, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, through the two-argument overload.
     */
    public static FragmentProfileBabyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileBabyBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentProfileBabyBinding)bind(bindingComponent, view, com.ixvimex.robot.household.R.layout.fragment_profile_baby);
    }
    /**
     * Binds a view already inflated from fragment_profile_baby instead of inflating a new one; the
     * cast in the two-argument form fails if the view belongs to another layout.
     */
    public static FragmentProfileBabyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setBaby(com.ixvimex.robot.household.entity.BabyInfo baby);
    /**
     * Returns the last value passed to setBaby, or null before any call.
     */
    public com.ixvimex.robot.household.entity.BabyInfo getBaby() {
        return mBaby;
    }
    @Bindable
    protected com.ixvimex.robot.household.entity.BabyInfo mBaby;
    /**
     * Called by the subclass with the view it located; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected FragmentProfileBabyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
