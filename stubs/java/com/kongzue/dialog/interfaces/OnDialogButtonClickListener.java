/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Button click of a dialog. Returning true keeps the dialog open; false lets it close.
 */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
