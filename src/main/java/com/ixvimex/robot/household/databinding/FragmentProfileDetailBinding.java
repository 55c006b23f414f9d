/*
 * Declares the binding type for the fragment_profile_detail layout. It has inflate and bind
 * factories that resolve the layout through ViewDataBinding and DataBindingUtil, a public handle
 * to the avatar image view, and a bindable ProfileViewModel slot. Callers create the binding
 * through a factory and then call setModel, which a subclass implements to push the model's values
 * into the views.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.Bindable;

public abstract class FragmentProfileDetailBinding extends android.databinding.ViewDataBinding {
    /**
     * Final handle to the image view; the subclass keeps the text views it binds private.
     */
    public final android.support.v7.widget.AppCompatImageView avatar;

    @Deprecated
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with DataBindingUtil's default component; the deprecated overload takes the
     * component explicitly.
     */
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater,
    android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_detail, null, false, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false.
     */
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileDetailBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentProfileDetailBinding)bind(bindingComponent, view, com.ixvimex.robot.household.R.layout.fragment_profile_detail);
    }
    /**
     * Attaches to a view already inflated from fragment_profile_detail; the cast fails if the view
     * belongs to another layout.
     */
    public static FragmentProfileDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setModel(com.ixvimex.robot.household.v2.profile.ProfileViewModel model);
    /**
     * Null until setModel is first called.
     */
    public com.ixvimex.robot.household.v2.profile.ProfileViewModel getModel() {
        return mModel;
    }
    @Bindable
    protected com.ixvimex.robot.household.v2.profile.ProfileViewModel mModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for live-data
     * registration.
     */
    protected FragmentProfileDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
