/*
 * Dialog with one text field for entering an address. Its views are looked up in onCreate, so
 * addressInput stays null until the dialog is first shown. The close view just dismisses. The
 * confirm view shows a toast and keeps the dialog open on empty input; otherwise it passes the
 * text to the callback and then dismisses.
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

public class AddressInputDialog extends Dialog {

    public AddressCallback callback;
    public EditText addressInput;
    public AddressInputDialog(@NonNull Context context, AddressCallback callback) {
        super(context, R.style.CustomProgressDialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_address);
        addressInput = findViewById(R.id.edt_address);
        View tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View tvConfirm = findViewById(R.id.tv_right);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces
                // reaches the callback.
                if (TextUtils.isEmpty(addressInput.getText().toString())){
                    Toast.makeText(getContext(), "还未输入内容", Toast.LENGTH_SHORT).show();
                }else {
                    // The callback runs before dismiss and must be non-null, since it is called
                    // without a check.
                    callback.onAddressEntered(addressInput.getText().toString());
                    dismiss();
                }
            }
        });
    }

    /**
     * 输入内容回调
     */
    public interface AddressCallback{
        void onAddressEntered(String address);
    }
}
