/*
 * Declares the binding type for the fragment_profile_person layout. Its banner line, empty-state
 * text, root constraint layout, avatar, name and mobile views and a recycler view are public final
 * fields. Static inflate and bind factories resolve the layout through ViewDataBinding and
 * DataBindingUtil. setModel is abstract, and a subclass turns the ProfileViewModel into view
 * updates; the same view-model type also feeds the detail layout's binding.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.Bindable;

public abstract class FragmentProfilePersonBinding extends android.databinding.ViewDataBinding {
    /**
     * Plain view with no bound expression; the subclass finds it by its id rather than by a tag.
     */
    public final android.view.View bannerLine;
    /**
     * Text view whose visibility the subclass binds opposite to the recycler view's.
     */
    public final android.widget.TextView empty;
    public final android.support.constraint.ConstraintLayout fragmentProfilePerson;
    /**
     * Receives the model's avatar through the subclass's image loader.
     */
    public final android.support.v7.widget.AppCompatImageView profileAvatar;
    public final android.support.v7.widget.AppCompatTextView profileMobile;
    public final android.support.v7.widget.AppCompatTextView profileName;
    /**
     * Shown when the model's state is false or missing, and hidden otherwise.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;

    @Deprecated
    public static FragmentProfilePersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfilePersonBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_person, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static FragmentProfilePersonBinding inflate(android.view.LayoutInflater inflater,
    android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfilePersonBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentProfilePersonBinding>inflateInternal(inflater, com.ixvimex.robot.household.R.layout.fragment_profile_person, null, false, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentProfilePersonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfilePersonBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentProfilePersonBinding)bind(bindingComponent, view, com.ixvimex.robot.household.R.layout.fragment_profile_person);
    }
    /**
     * Attaches to an existing fragment_profile_person view; the cast fails for other layouts.
     */
    public static FragmentProfilePersonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setModel(com.ixvimex.robot.household.v2.profile.ProfileViewModel model);
    public com.ixvimex.robot.household.v2.profile.ProfileViewModel getModel() {
        // Null until setModel is first called.
        return mModel;
    }
    @Bindable
    protected com.ixvimex.robot.household.v2.profile.ProfileViewModel mModel;
    /**
     * Each argument is assigned to the field of the same name, so the subclass must pass the views
     * in exactly this order.
     */
    protected FragmentProfilePersonBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View bannerLine
        , android.widget.TextView empty
        , android.support.constraint.ConstraintLayout fragmentProfilePerson
        , android.support.v7.widget.AppCompatImageView profileAvatar
        , android.support.v7.widget.AppCompatTextView profileMobile
        , android.support.v7.widget.AppCompatTextView profileName
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLine = bannerLine;
        this.empty = empty;
        this.fragmentProfilePerson = fragmentProfilePerson;
        this.profileAvatar = profileAvatar;
        this.profileMobile = profileMobile;
        this.profileName = profileName;
        this.recyclerView = recyclerView;
    }
}
