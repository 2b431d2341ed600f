/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.util;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the dialogs: keeps every dialog that is showing, so unload() can close them.
 */
public abstract class BaseDialog {
    private static final List<BaseDialog> dialogList = new ArrayList<>();

    protected Dialog dialog;

    /** Shows the platform dialog and tracks it until it is dismissed. */
    protected void showDialog(Dialog d) {
        dialog = d;
        dialogList.add(this);
        d.setOnDismissListener(di -> {
            dialogList.remove(this);
            onDismissed();
        });
        d.show();
    }

    /** Called once the platform dialog has been dismissed. */
    protected void onDismissed() {
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes every dialog still showing and forgets them. */
    public static void unload() {
        for (BaseDialog d : new ArrayList<>(dialogList)) {
            d.doDismiss();
        }
        dialogList.clear();
    }
}
