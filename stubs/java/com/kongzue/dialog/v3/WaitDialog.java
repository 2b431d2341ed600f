/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A spinner with an optional message. Only one shows at a time; TipDialog.dismiss() closes it.
 */
public class WaitDialog extends BaseDialog {
    static WaitDialog current;

    public static WaitDialog show(AppCompatActivity context, String message) {
        if (current != null) {
            current.doDismiss();
        }
        WaitDialog waitDialog = new WaitDialog();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            box.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        current = waitDialog;
        waitDialog.showDialog(dialog);
        return waitDialog;
    }

    @Override
    protected void onDismissed() {
        if (current == this) {
            current = null;
        }
    }
}
