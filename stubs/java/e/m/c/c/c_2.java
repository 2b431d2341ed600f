/** Stand-in for XPopup (not served), under the names its callers use (BottomPopupView): only what this app calls. */
package e.m.c.c;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** BottomPopupView: a popup sheet at the bottom of the screen, full width. */
public class c_2 extends BasePopupView {

    public c_2(@NonNull Context context) {
        super(context);
        popupGravity = Gravity.BOTTOM;
    }
}
