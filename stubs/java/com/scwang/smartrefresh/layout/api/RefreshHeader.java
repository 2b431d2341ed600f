package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served): only what this app calls.
 * A view shown above the content while a refresh runs.
 */
public interface RefreshHeader {
    @NonNull
    View getView();
}
