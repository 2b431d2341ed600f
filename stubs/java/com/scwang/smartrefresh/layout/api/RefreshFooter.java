/** Stand-in for SmartRefreshLayout 1.1 (not served): only what this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A view shown below the content while more is loaded. */
public interface RefreshFooter {
    @NonNull
    View getView();
}
