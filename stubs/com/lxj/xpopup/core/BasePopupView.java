// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup is a dimmed full-window
// layer added over the activity's window, holding the subclass's layout (getImplLayoutId).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    // Set by XPopup.Builder.asCustom.
    public XPopupCallback popupCallback;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;

    private View contentView;
    private View statusBarShadow;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        // Taps that the popup's own layout does not take land here: outside the popup.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    protected abstract int getImplLayoutId();

    /** Runs once, when the popup's layout has been added on its first show. */
    protected void onCreate() {
    }

    /** Where the popup's layout sits in the window. */
    protected abstract void placeContent(FrameLayout.LayoutParams params);

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boolean first = contentView == null;
        if (first) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            contentView.setClickable(true);
            addView(contentView);
            statusBarShadow = new View(getContext());
            statusBarShadow.setBackgroundColor(0x33000000);
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            addView(statusBarShadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    id > 0 ? getResources().getDimensionPixelSize(id) : 0, Gravity.TOP));
        }
        placeContent((FrameLayout.LayoutParams) contentView.getLayoutParams());
        contentView.requestLayout();
        statusBarShadow.setVisibility(hasStatusBarShadow ? VISIBLE : GONE);
        if (first) {
            onCreate();
            if (popupCallback != null) {
                popupCallback.onCreated();
            }
        }
        requestFocus();
        if (popupCallback != null) {
            popupCallback.beforeShow();
            popupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // The popup is removed at once with no closing animation, while the library calls
        // onDismiss only after its closing animation ends.
        if (popupCallback != null) {
            popupCallback.onDismiss();
        }
    }

    /** While showing, the popup has the focus and takes the back key. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (popupCallback == null || !popupCallback.onBackPressed()) && dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }
}
