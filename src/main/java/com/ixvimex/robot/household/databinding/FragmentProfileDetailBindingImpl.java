/*
 * Binds a ProfileViewModel to the fragment_profile_detail layout. The avatar live value goes to
 * the image view through BindingComponent.load, and the name and mobile live values go into two
 * text views. Changes arrive either through setModel, which marks the whole model dirty, or
 * through onFieldChange when one of the three observed MutableLiveData objects reports, which
 * marks only that field. executeBindings snapshots and clears mDirtyFlags, re-reads and
 * re-registers just the live data whose masks match, then updates only the views for those masks.
 */
package com.ixvimex.robot.household.databinding;

import android.view.View;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included or located by id alone, so all four views are found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public FragmentProfileDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four mapped views: slot 0 is the root LinearLayout, 1 the avatar, and 2 and 3 the name
        // and mobile text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed live data: 0 avatar, 1 name, 2 mobile. These
        // indices must match the updateLiveDataRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 (null), which is in every view mask (0x19, 0x1a, 0x1c), so it
                // refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised; any other id yields false.
        if (com.ixvimex.robot.household.BR.model == variableId) {
            setModel((com.ixvimex.robot.household.v2.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.ixvimex.robot.household.v2.profile.ProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 (model) is in all three view masks, so replacing the model re-reads every
            // live data and moves each registration to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixvimex.robot.household.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAvatar((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMobile((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAvatar(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelAvatar, int fieldId) {
        // Only the all-properties notification counts; any other field id is ignored and returns
        // false.
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the avatar, but sets flag 1, which only the name mask 0x1a contains.
     */
    private boolean onChangeModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2, which only the mobile mask 0x1c contains.
     */
    private boolean onChangeModelMobile(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelMobile, int fieldId) {
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during the rest of this method sets fresh bits for another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvimex.robot.household.v2.profile.ProfileViewModel model = mModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelAvatar = null;
        java.lang.String modelAvatarGetValue = null;
        java.lang.String modelNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelMobile = null;
        java.lang.String modelMobileGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelName = null;

        // 0x1f is the union of all five flags, and each inner mask joins one field flag with the
        // model flag 0x8 and the refresh flag 0x10. For example, a name change sets 0x2: 0x2 &
        // 0x1a is nonzero, but 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the name is read and
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.avatar
                            modelAvatar = model.getAvatar();
                        }
                        // Called even when modelAvatar is null, so slot 0 always follows the
                        // current model's avatar object.
                        updateLiveDataRegistration(0, modelAvatar);


                        // A null model or null live data leaves the value null, and that null
                        // still reaches the view below.
                        if (modelAvatar != null) {
                            // read model.avatar.getValue()
                            modelAvatarGetValue = modelAvatar.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.mobile
                            modelMobile = model.getMobile();
                        }
                        updateLiveDataRegistration(2, modelMobile);


                        if (modelMobile != null) {
                            // read model.mobile.getValue()
                            modelMobileGetValue = modelMobile.getValue();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                        updateLiveDataRegistration(1, modelName);


                        if (modelName != null) {
                            // read model.name.getValue()
                            modelNameGetValue = modelName.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The image goes through the app's BindingComponent.load, while the text views use the
            // standard TextViewBindingAdapter.
            com.ixvimex.robot.household.utils.BindingComponent.load(this.avatar, modelAvatarGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView2 is the name text view and mboundView3 the mobile one, matching their
            // binding slots.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelMobileGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.avatar
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.mobile
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
