// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a full-height popup at the left
// edge of the window, or the right one for PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
