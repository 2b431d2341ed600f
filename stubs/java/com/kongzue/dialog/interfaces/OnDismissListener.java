/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
