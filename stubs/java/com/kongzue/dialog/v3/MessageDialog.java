/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Title, message, an OK and an optional cancel button. A button listener returning false (or no
 * listener) closes the dialog; returning true keeps it open.
 */
public class MessageDialog extends BaseDialog {
    private final AppCompatActivity context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence okButton = "确定";
    private CharSequence cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private OnDismissListener onDismissListener;

    private MessageDialog(AppCompatActivity context) {
        this.context = context;
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitle(int titleResId) {
        title = context.getString(titleResId);
        return this;
    }

    public MessageDialog setMessage(int messageResId) {
        message = context.getString(messageResId);
        return this;
    }

    public MessageDialog setOkButton(int okButtonResId, OnDialogButtonClickListener listener) {
        okButton = context.getString(okButtonResId);
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(int cancelButtonResId) {
        cancelButton = context.getString(cancelButtonResId);
        return this;
    }

    public MessageDialog setCancelButton(int cancelButtonResId, OnDialogButtonClickListener listener) {
        cancelButton = context.getString(cancelButtonResId);
        onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void show() {
        // This builds a plain AlertDialog whatever DialogSettings.style and theme hold. DialogV3
        // lays the message dialog out in the material, Kongzue or iOS look chosen there.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alertDialog = builder.create();
        showDialog(alertDialog);
        bindButton(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE), onOkButtonClickListener);
        bindButton(alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), onCancelButtonClickListener);
    }

    private void bindButton(Button button, OnDialogButtonClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
    }

    @Override
    protected void onDismissed() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
