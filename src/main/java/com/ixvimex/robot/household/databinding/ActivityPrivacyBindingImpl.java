/*
 * Binds a layout that declares no variables and no expressions, keeping just a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityPrivacyBindingImpl extends ViewDataBinding {

    public ActivityPrivacyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        // Java runs the all-ones field initializer after super returns, so this call leaves the
        // flags at 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
