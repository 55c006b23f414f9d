/*
 * Binds a ProfileViewModel to the fragment_profile_person layout. Avatar, name and mobile live
 * values fill the avatar image and two text views, and a boolean state live value toggles between
 * the empty text and the recycler view. setModel marks the model dirty, and onFieldChange marks
 * one of four observed MutableLiveData objects dirty when it reports. executeBindings takes and
 * clears mDirtyFlags under the lock, re-reads and re-registers only the live data whose masks
 * match, and updates only the matching views.
 */
package com.ixvimex.robot.household.databinding;

import android.view.View;

import com.ixvimex.robot.household.R;

public class FragmentProfilePersonBindingImpl extends FragmentProfilePersonBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The banner line carries no bound expression, so it is located by its id and placed in
        // slot 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_line, 6);
    }

    public FragmentProfilePersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 avatar, 2 name, 3 mobile, 4 empty text, 5 recycler view, 6 banner
        // line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 avatar, 1 name, 2 mobile, 3 state. The indices must match the
        // updateLiveDataRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // bannerLine is left out of these calls because it was found by id, not by tag.
        this.empty.setTag(null);
        this.fragmentProfilePerson.setTag(null);
        this.profileAvatar.setTag(null);
        this.profileMobile.setTag(null);
        this.profileName.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 (null), which is in every view mask (0x31, 0x32, 0x34, 0x38), so
                // it refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Only BR.model is accepted; any other id returns false.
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
            // Flag 4 (0x10) is part of every view mask, so a new model re-reads all four live
            // values and moves each registration.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ixvimex.robot.household.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings;
        // returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAvatar((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMobile((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelState((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAvatar(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelAvatar, int fieldId) {
        // Only the all-properties notification marks a change; other field ids return false.
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMobile(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelMobile, int fieldId) {
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 3, which only the visibility mask 0x38 contains.
     */
    private boolean onChangeModelState(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelState, int fieldId) {
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a concurrent change sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvimex.robot.household.v2.profile.ProfileViewModel model = mModel;
        java.lang.String modelNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelAvatar = null;
        int recyclerViewVisibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelMobile = null;
        int emptyVisibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelState = null;
        java.lang.String modelAvatarGetValue = null;
        java.lang.String modelMobileGetValue = null;
        boolean modelStateGetValueBoolean = false;
        java.lang.Boolean modelStateGetValue = null;

        // 0x3f is the union of flags 0 to 5, and each inner mask joins one field flag with the
        // model flag 0x10 and the refresh flag 0x20. For example, a mobile change sets 0x4, and
        // only 0x34 matches, so only profileMobile is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.avatar
                            modelAvatar = model.getAvatar();
                        }
                        // Called even with null, so slot 0 follows whatever avatar object the
                        // current model has, or none.
                        updateLiveDataRegistration(0, modelAvatar);


                        if (modelAvatar != null) {
                            // read model.avatar.getValue()
                            modelAvatarGetValue = modelAvatar.getValue();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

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
            if ((dirtyFlags & 0x32L) != 0) {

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
            if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.state
                            modelState = model.getState();
                        }
                        // Registers slot 3 so later changes to the state value reach
                        // onChangeModelState.
                        updateLiveDataRegistration(3, modelState);


                        // A null model, null state live data or null value all unbox to false
                        // through safeUnbox, which shows the recycler view and hides the empty
                        // text.
                        if (modelState != null) {
                            // read model.state.getValue()
                            modelStateGetValue = modelState.getValue();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(model.state.getValue())
                        modelStateGetValueBoolean = android.databinding.ViewDataBinding.safeUnbox(modelStateGetValue);
                // Records in the local copy which branch was taken: true sets 0x80 and 0x200, and
                // false sets 0x40 and 0x100, matching flags 7 and 9 or 6 and 8 in the mapping.
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelStateGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.INVISIBLE : View.VISIBLE
                        recyclerViewVisibility = ((modelStateGetValueBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.VISIBLE : View.INVISIBLE
                        emptyVisibility = ((modelStateGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // For example, state true gives empty VISIBLE and recycler INVISIBLE, and false or null
        // gives the reverse; INVISIBLE keeps the hidden view's space in the layout.
        if ((dirtyFlags & 0x38L) != 0) {

            this.empty.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Image loading goes through the app's BindingComponent.load, and text goes through
            // TextViewBindingAdapter.
            com.ixvimex.robot.household.utils.BindingComponent.load(this.profileAvatar, modelAvatarGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // profileMobile is binding slot 3 and profileName slot 2, so each gets its matching
            // live value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileMobile, modelMobileGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, modelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.avatar
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.mobile
        flag 3 (0x8L): model.state
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(model.state.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
