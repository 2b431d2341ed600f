/** Stand-in for SmartRefreshLayout 1.1 (not served): only what this app calls. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull SmartRefreshLayout refreshLayout);
}
