/*
 * Keeps the toolbar title text in step with a MutableLiveData string. setTitle registers the
 * LiveData in observer slot 0 and sets bit 0x1. A later value change comes back through
 * onFieldChange, which sets the same bit, and the base class then schedules a rebind.
 * executeBindings reads the current value and writes it to toolbarTitle. Bit 0x2 is the full
 * refresh set by invalidateAll.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, id 0, used by setTitle and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.ixvimex.robot.household.BR.title == variableId) {
            setTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> Title) {
        // Registering before the field is stored moves the observer from any previous LiveData to
        // the new one. Passing null only drops the old observer.
        updateLiveDataRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixvimex.robot.household.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id returns false and
                // causes no rebind.
                return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == com.ixvimex.robot.household.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so a rebind follows.
            return true;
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
        java.lang.String titleValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null LiveData, or one whose value is still null, leaves titleValue null, and
                // that null is written to the view.
                if (title != null) {
                    // read title.value
                    titleValue = title.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after a new LiveData, a value change or invalidateAll, since each of these sets
            // bit 0x1 or 0x2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, titleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
