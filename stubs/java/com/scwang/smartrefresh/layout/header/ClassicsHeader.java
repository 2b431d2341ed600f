/**
 * Stand-in for SmartRefreshLayout 1.1 (not served): only what this app calls.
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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/** A spinner and a "refreshing" text, shown by SmartRefreshLayout while a refresh runs. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        int size = DensityUtil.dp2px(20);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView title = new TextView(context);
        // This title stays the same whatever the refresh state. The library's ClassicsHeader
        // changes its title as the state moves from pulling to release-to-refresh to refreshing.
        title.setText("正在刷新...");
        title.setPadding(DensityUtil.dp2px(10), 0, 0, 0);
        addView(title);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
