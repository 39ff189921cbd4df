/*
 * Builds the activity_vip binding. The public constructor has mapBindings collect the root and
 * twenty id-bearing views into a 21-slot array, and the private constructor casts each slot to its
 * view type and passes it to ActivityVipBinding. Afterwards the object only tracks whether a
 * binding pass is pending, through mDirtyFlags guarded by its own lock. invalidateAll raises the
 * flag, executeBindings clears it and hasPendingBindings reads it.
 */
package com.wellano.bookings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellano.bookings.R;

/**
 * Concrete binding for R.layout.activity_vip. The layout declares no variables, so one dirty bit
 * is all the state it keeps.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts take part, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root, so mapBindings gets size 21 (20 ids plus the root).
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads. For example,
        // btn_pay at 20 becomes the first constructor argument.
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_login, 3);
        sViewsWithIds.put(R.id.my_user_head, 4);
        sViewsWithIds.put(R.id.rechage_username, 5);
        sViewsWithIds.put(R.id.iv_vip, 6);
        sViewsWithIds.put(R.id.tv_user_desc, 7);
        sViewsWithIds.put(R.id.vf_succ_order, 8);
        sViewsWithIds.put(R.id.rechage_rec_view, 9);
        sViewsWithIds.put(R.id.tv_next, 10);
        sViewsWithIds.put(R.id.layout_weixin, 11);
        sViewsWithIds.put(R.id.iv_pay_type_weixin, 12);
        sViewsWithIds.put(R.id.layout_zhifubao, 13);
        sViewsWithIds.put(R.id.iv_pay_type_zhifubao, 14);
        sViewsWithIds.put(R.id.cb, 15);
        sViewsWithIds.put(R.id.tv_yhxy, 16);
        sViewsWithIds.put(R.id.tv_yszc, 17);
        sViewsWithIds.put(R.id.tv_fwxy, 18);
        sViewsWithIds.put(R.id.tv_dyxy, 19);
        sViewsWithIds.put(R.id.btn_pay, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array exists only for the private constructor call and is not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout gives that id, or construction fails with
     * ClassCastException. For example, slot 15 (cb) must be a CheckBox.
     */
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ViewFlipper) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass even though the pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables, and any non-zero value reads as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True for every id, with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the field count is 0), so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
