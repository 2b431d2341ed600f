/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * A list of choices at the bottom of the screen with a cancel button; a choice calls the listener
 * with its text and index, then the menu closes.
 */
public class BottomMenu extends BaseDialog {

    public static BottomMenu show(AppCompatActivity context, String[] menuTexts, OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu();
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setItems(menuTexts, (d, which) -> {
                    if (listener != null) {
                        listener.onClick(menuTexts[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        bottomMenu.showDialog(alertDialog);
        return bottomMenu;
    }
}
