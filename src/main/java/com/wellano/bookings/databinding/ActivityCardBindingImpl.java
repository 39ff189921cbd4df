/*
 * Finds the five views with ids in the card activity layout, plus its RelativeLayout root, in one
 * pass and hands them, cast to their widget types, to the ActivityCardBinding constructor.
 * setVariable keeps nothing and onFieldChange observes nothing, so the dirty flags only move
 * between three states. They start with all bits set, become 1 after invalidateAll and drop to 0
 * after executeBindings, and this class never writes to a view.
 */
package com.wellano.bookings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellano.bookings.R;

public class ActivityCardBindingImpl extends ActivityCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 is kept
        // for the root, so the ids take slots 1 to 5 and the array length passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_card, 1);
        sViewsWithIds.put(R.id.iv_card_back, 2);
        sViewsWithIds.put(R.id.tv_jinggao, 3);
        sViewsWithIds.put(R.id.rv_card, 4);
        sViewsWithIds.put(R.id.flotin_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments must follow the superclass constructor's parameter order, not the slot
        // order, so slot 5 (flotin_btn) comes first; a view whose real class differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Takes the binding's own lock so this write and the clear in executeBindings do
                // not interleave across threads.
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
            return variableSet;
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
