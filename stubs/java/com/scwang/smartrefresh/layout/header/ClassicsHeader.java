/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use (ClassicsHeader;
 * its header type is f_2): only what this app calls.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e.p.a.a.a.f_2;
import e.p.a.a.h.b_2;

/** A spinner and a "refreshing" text, shown by SmartRefreshLayout while a refresh runs. */
public class ClassicsHeader extends LinearLayout implements f_2 {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(b_2.a(60));
        int size = b_2.a(20);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setText("正在刷新...");
        title.setPadding(b_2.a(10), 0, 0, 0);
        addView(title);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
