/** Stand-in for Android-PickerView 4.x (not served): only what this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A bottom dialog: the custom layout, then a date picker limited to the range. returnData()
 * hands the picked date to the OnTimeSelectListener; the time of day is kept from setDate.
 */
public class TimePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final View rootView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        // This stub shows one platform DatePicker and never reads type, isCenterLabel or
        // dividerColor. Android-PickerView draws wheels that follow those settings, so here no
        // hour, minute or second column ever appears.
        datePicker = new DatePicker(context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = root;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Sends the picked date to the listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            if (options.date != null) {
                picked.setTimeInMillis(options.date.getTimeInMillis());
            }
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            options.timeSelectListener.onTimeSelect(picked.getTime(), rootView);
        }
    }
}
