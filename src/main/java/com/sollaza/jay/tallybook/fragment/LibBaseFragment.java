/*
 * Gives the ledger fragments one fixed setup order. The context is kept on attach and the subclass
 * layout is inflated in onCreateView. Once the view exists, its fields are bound and
 * initEventAndData runs, so subclasses can use bound views there.
 */
package com.sollaza.jay.tallybook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the ledger's fragments: inflates getLayoutId(), binds the ButterKnife views, then calls
 * initEventAndData().
 */
public abstract class LibBaseFragment extends Fragment {
    protected View mView;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initEventAndData, which reads the bound fields; it runs on
        // every view creation, so the fields point at the current view after a rebuild.
        ButterKnife.bind(this, view);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
