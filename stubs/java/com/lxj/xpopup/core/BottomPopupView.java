/** Stand-in for XPopup (not served): only what this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** A popup sheet at the bottom of the screen, full width. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // No drag-to-close here, unlike XPopup.
        popupGravity = Gravity.BOTTOM;
    }
}
