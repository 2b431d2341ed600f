/** Stand-in for XPopup (not served): only what this app calls. */
package com.lxj.xpopup.core;

/** Settings of one popup, filled by XPopup.Builder. */
public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
}
