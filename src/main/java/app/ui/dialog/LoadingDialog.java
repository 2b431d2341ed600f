/*
 * Loading dialog that cannot be cancelled. onCreate inflates the layout, blocks dismissal by back
 * press and by outside touch, and caches the message, progress and icon views. show then resets
 * those views to the loading state.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvevo.fairytale.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;
    public ProgressBar progressBar;
    public ImageView icon;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dismiss();
            }

        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logding_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        messageView = findViewById(R.id.logding_tv);
        progressBar = findViewById(R.id.logding_loding);
        icon = findViewById(R.id.logding_img);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void show() {
        // The views exist only after onCreate, which runs inside the first super.show(). So the
        // reset applies from the second show on, and the first show uses the layout's own
        // defaults.
        if (messageView != null) {
            messageView.setText("加载中...");
            progressBar.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
        }
        super.show();
    }
}
