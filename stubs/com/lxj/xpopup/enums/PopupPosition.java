// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * The library's enum also has Top and Bottom.
     */
    Left, Right
}
