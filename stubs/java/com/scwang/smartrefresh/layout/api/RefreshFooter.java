package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served): only what
 * this app calls (the type of the footer-moving callback; the stand-in has no footer).
 */
public interface RefreshFooter {
}
