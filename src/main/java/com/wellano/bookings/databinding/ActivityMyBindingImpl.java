/*
 * Binds R.layout.activity_my. The public constructor has mapBindings walk the inflated tree into a
 * 21-slot array, and the private constructor casts each slot to its view type and hands it to
 * ActivityMyBinding. The layout has no variables or expressions, so mDirtyFlags is the only state.
 * invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it without
 * touching any view. hasPendingBindings reads the same field under the same lock.
 */
package com.wellano.bookings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellano.bookings.R;

public class ActivityMyBindingImpl extends ActivityMyBinding  {

    /**
     * No included layouts need slots, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 20 ids fill slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_my, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_user, 3);
        sViewsWithIds.put(R.id.iv_user_heard, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.rl_go_vip, 6);
        sViewsWithIds.put(R.id.tv_vip, 7);
        sViewsWithIds.put(R.id.rl_card, 8);
        sViewsWithIds.put(R.id.tv_collection, 9);
        sViewsWithIds.put(R.id.rl_contact, 10);
        sViewsWithIds.put(R.id.tv_qq, 11);
        sViewsWithIds.put(R.id.rl_dh, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
        sViewsWithIds.put(R.id.rl_idea, 14);
        sViewsWithIds.put(R.id.tv_idea, 15);
        sViewsWithIds.put(R.id.rl_xy, 16);
        sViewsWithIds.put(R.id.rl_ys, 17);
        sViewsWithIds.put(R.id.rl_setup, 18);
        sViewsWithIds.put(R.id.tv_setting, 19);
        sViewsWithIds.put(R.id.rl_own, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must cover the highest slot, 20, so it is 21: the 20 mapped ids plus the root
        // in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can
        // return false. The arguments follow the superclass parameter order, not slot order: the
        // first is slot 2 (iv_back) and the second is slot 4 (iv_user_heard, a CircleImageView).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has put it in slot 0. setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the write in invalidateAll, so hasPendingBindings
            // turns false once this pass runs. There are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
