/*
 * Dialog for entering a new name for the list position given at construction. The close view only
 * dismisses. The confirm view shows a toast and stays open when the field is empty; otherwise it
 * hands the text and the stored position to the callback and then dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talvevo.fairytale.R;

/**
 * 重命名弹窗
 */
public class RenameDialog extends Dialog {

    public RenameCallback callback;
    public EditText nameInput;
    public int position;

    public RenameDialog(@NonNull Context context, int position, RenameCallback callback) {
        super(context, R.style.CustomProgressDialog);
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_rename);
        // nameInput is null until onCreate runs on the first show.
        nameInput = findViewById(R.id.edt_address);
        View tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected, so a name made only of spaces is accepted.
                if (TextUtils.isEmpty(nameInput.getText().toString())){
                    Toast.makeText(getContext(), "还未输入内容", Toast.LENGTH_SHORT).show();
                }else {
                    // callback is called without a null check, and before dismiss.
                    callback.onRenameConfirmed(nameInput.getText().toString(), position);
                    dismiss();
                }
            }
        });
    }

    public interface RenameCallback{
        void onRenameConfirmed(String name, int position);
    }
}
