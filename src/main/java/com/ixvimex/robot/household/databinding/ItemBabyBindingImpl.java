/*
 * Fills the baby item views from mBaby and uses a dirty-bit word so that repeated setBaby or
 * invalidateAll calls fold into one pass of executeBindings. Each setter sets a bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears the bits under the
 * same lock, reads the baby's fields, derives the age and gender texts and writes them to the four
 * views. Bit 0x1 means the baby changed and 0x2 means a full refresh. Bits 0x4 to 0x20 are set
 * only on the local copy to steer the gender branch.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvimex.robot.household.utils.BindingComponent;

public class ItemBabyBindingImpl extends ItemBabyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBabyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and collects the five tagged views into an array: 0
        // is the root layout, 1 avatar, 2 name, 3 gender and 4 age, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBabyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because BabyInfo is read through plain getters and no observable is
        // registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read; setRootTag then links the root back to
        // this binding so it can be found later.
        this.age.setTag(null);
        this.avatar.setTag(null);
        this.gender.setTag(null);
        this.itemBaby.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if setBaby is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit 0x2 already covers any
                // pending 0x1.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.baby is ignored and reported as not set.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable baby property, then schedules executeBindings
        // instead of updating the views at once.
        notifyPropertyChanged(com.ixvimex.robot.household.BR.baby);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setBaby that arrives during a
            // pass sets fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String babyAgeText = null;
        java.lang.String babyAge = null;
        java.lang.String femaleOrUnknownText = null;
        java.lang.String genderText = null;
        java.lang.String babyAvatar = null;
        boolean isMale = false;
        java.lang.String babyName = null;
        int babyGender = 0;
        boolean isFemale = false;
        com.ixvimex.robot.household.entity.BabyInfo baby = mBaby;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null baby the locals keep their defaults: age, name and avatar null, and
                // gender 0.
                if (baby != null) {
                    // read baby.avatar
                    babyAvatar = baby.getAvatar();
                    // read baby.age
                    babyAge = baby.getAge();
                    // read baby.gender
                    babyGender = baby.getGender();
                    // read baby.name
                    babyName = baby.getName();
                }

                // read (baby.age) + ("岁")
                babyAgeText = (babyAge) + ("岁");
                // gender 1 means male
                isMale = (babyGender) == 1;
            // Mask 0x3 covers both real sources. String concatenation turns a null age into the
            // text null plus the suffix, while age 3 gives 3 plus the suffix. Bit 0x8 or 0x4
            // records whether the baby is male, and the female check below runs only when bit 0x4
            // is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Reached only for a non-male gender: gender 2 selects its own literal, while 0, 3 or a
        // null baby select the unknown literal.
        if ((dirtyFlags & 0x4L) != 0) {
                // gender 2 means female
                isFemale = (babyGender) == 2;
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= isFemale ? 0x20L : 0x10L;
            }
                // read baby.gender == 2 ? "女" : "未知"
                femaleOrUnknownText = isFemale ? "女" : "未知";
        }

        // When isMale is true, femaleOrUnknownText stays null, but that branch never uses it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read baby.gender == 1 ? "男" : (baby.gender == 2 ? "女" : "未知")
                genderText = ((isMale)? "男" : femaleOrUnknownText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.age, babyAgeText);
            // The avatar string, which may be null, is passed to BindingComponent.load together
            // with the image view.
            BindingComponent.load(this.avatar, babyAvatar);
            TextViewBindingAdapter.setText(this.gender, genderText);
            TextViewBindingAdapter.setText(this.name, babyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
