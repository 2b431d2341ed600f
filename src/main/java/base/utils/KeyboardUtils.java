package base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and phone-number input helpers.
 */
public class KeyboardUtils {

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the view's window token, so the view must be attached to a window. Flag 0
        // hides the keyboard however it was shown.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A mainland China mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        // matches() must cover the whole string, so spaces or a "+86" prefix fail.
        return text != null && text.matches("1\\d{10}");
    }
}
