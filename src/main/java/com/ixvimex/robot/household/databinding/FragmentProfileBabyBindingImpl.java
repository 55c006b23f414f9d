/*
 * Binds a BabyInfo to the fragment_profile_baby layout by loading the baby's avatar string into
 * the avatar image view. setBaby and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, clears them, and if either bit is set
 * reads getAvatar and passes the result to BindingComponent.load. The layout observes no fields,
 * so onFieldChange always returns false.
 */
package com.ixvimex.robot.household.databinding;

import android.view.View;

public class FragmentProfileBabyBindingImpl extends FragmentProfileBabyBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id alone, so mapBindings finds views only by
        // their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentProfileBabyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array by tag number: slot 0 is the root ConstraintLayout
        // and slot 1 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBabyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            );
        // The tags were needed only to find the views during mapping and are cleared here.
        this.avatar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pushes the current baby, null at this point,
        // into the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 (null) in the mapping below; the 0x3 mask in executeBindings
                // includes it, so this forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.baby is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (com.ixvimex.robot.household.BR.baby == variableId) {
            setBaby((com.ixvimex.robot.household.entity.BabyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaby(com.ixvimex.robot.household.entity.BabyInfo Baby) {
        this.mBaby = Baby;
        synchronized(this) {
            // Flag 0 marks the baby as changed, so executeBindings will re-read the avatar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixvimex.robot.household.BR.baby);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvimex.robot.household.entity.BabyInfo baby = mBaby;
        java.lang.String babyAvatar = null;

        // Mask 0x3 covers flag 0 (baby) and flag 1 (full refresh). A null baby leaves babyAvatar
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (baby != null) {
                    // read baby.avatar
                    babyAvatar = baby.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either flag was set, passing null through to load when there is no
            // baby.
            com.ixvimex.robot.household.utils.BindingComponent.load(this.avatar, babyAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baby
        flag 1 (0x2L): null
    flag mapping end*/
}
