/*
 * Asks the user to confirm a delete for the list position given at construction. The close view
 * only dismisses. The confirm view passes that same position to the callback and then dismisses,
 * so the caller decides what the position refers to.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvevo.fairytale.R;

/**
 * 删除确认弹窗
 */
public class DeleteConfirmDialog extends Dialog {

    public DeleteCallback callback;
    public int position;

    public DeleteConfirmDialog(@NonNull Context context, int position, DeleteCallback callback) {
        super(context, R.style.CustomProgressDialog);
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_del);
        View tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View tvSure = findViewById(R.id.tv_right);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is used without a null check, so the constructor must receive a
                // non-null one.
                callback.onDeleteConfirmed(position);
                dismiss();
            }
        });
    }

    public interface DeleteCallback{
        void onDeleteConfirmed(int position);
    }
}
