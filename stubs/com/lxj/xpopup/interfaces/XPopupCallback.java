// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the popup life-cycle callback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's onCreate, once. */
    void onCreated();

    /** Each time before the popup shows. */
    void beforeShow();

    void onShow();

    void onDismiss();

    /** Back pressed while showing: true when handled here, else the popup may dismiss. */
    boolean onBackPressed();
}
