/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Only the static dismiss() is used: it closes the wait/tip dialog showing, if any.
 */
public class TipDialog extends BaseDialog {

    public static void dismiss() {
        if (WaitDialog.current != null) {
            WaitDialog.current.doDismiss();
        }
    }
}
