package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talvevo.fairytale.R;

/**
 * Tells the user the story was submitted; the only way out is the confirm button.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * The listener is called without a null check when the button is pressed, so it must not be
     * null.
     */
    public ConfirmDialog(@NonNull Context context, ConfirmListener listener) {
        super(context);
        setMessage(context.getString(R.string.story_submitted));
        // Back and outside touches do nothing, so the user can only close the dialog through
        // onConfirmClick.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> listener.onConfirmClick());
    }

    public interface ConfirmListener {
        void onConfirmClick();
    }
}
