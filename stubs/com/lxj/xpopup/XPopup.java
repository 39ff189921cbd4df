// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the builder that sets up a popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private XPopupCallback popupCallback;
        private PopupPosition popupPosition;
        private boolean hasStatusBarShadow;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        /**
         * The context is dropped in this stub, unlike XPopup, whose builder keeps it; asCustom
         * here only copies the stored options onto the view.
         */
        public Builder(Context context) {
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupCallback = callback;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            this.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupCallback = popupCallback;
            popupView.popupPosition = popupPosition;
            popupView.hasStatusBarShadow = hasStatusBarShadow;
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
