/*
 * Concrete binding for the landscape invite video-chat layout. It matches the portrait
 * implementation id for id and index for index. mapBindings fills ten slots, nine views go to the
 * base class, the root is kept, and the dirty flag records only whether a rebind is pending.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvimex.robot.household.R;

public class ActivityVideoChatViewInviteBindingLandImpl extends ActivityVideoChatViewInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 because slot 0 holds the root.
        sViewsWithIds.put(R.id.remote_video, 1);
        sViewsWithIds.put(R.id.local_video, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.video_call, 4);
        sViewsWithIds.put(R.id.audio_header_progress, 5);
        sViewsWithIds.put(R.id.tv_mute, 6);
        sViewsWithIds.put(R.id.video_calling_stop, 7);
        sViewsWithIds.put(R.id.video_stop, 8);
        sViewsWithIds.put(R.id.tv_switch, 9);
    }

    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoChatViewInviteBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatViewInviteBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; views come from the slots their ids were given, so
        // video_calling_stop at 7 becomes videoCallingStop.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root FrameLayout comes from slot 0, and clearing its tag lets setRootTag record this
        // binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                // Any nonzero flag means a rebind is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flags, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
