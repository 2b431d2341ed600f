/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use (SmartRefreshLayout;
 * a/b for its members): only what this app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import e.p.a.a.a.f_2;
import e.p.a.a.g.g_2;
import e.p.a.a.h.b_2;

/**
 * Holds a header and the content, one above the other. Pulling the content down (when it is
 * scrolled to the top) moves it and reports the offset to the multi-purpose listener; releasing
 * it past the header height, or autoRefresh(), shows the header and calls the refresh listener
 * until b (finishRefresh).
 */
public class SmartRefreshLayout extends LinearLayout {
    private f_2 refreshHeader;
    private OnRefreshListener onRefreshListener;
    private g_2 onMultiPurposeListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int offset;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof f_2) {
                refreshHeader = (f_2) getChildAt(i);
            }
        }
        if (refreshHeader == null) {
            refreshHeader = new ClassicsHeader(getContext());
            addView(refreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshHeader.getView().setVisibility(GONE);
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** setOnMultiPurposeListener */
    public SmartRefreshLayout a(g_2 listener) {
        onMultiPurposeListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        moveContent(0, false);
        if (refreshHeader != null) {
            refreshHeader.getView().setVisibility(VISIBLE);
        }
        notifyMoving(false, getHeaderHeight());
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** finishRefresh */
    public SmartRefreshLayout b() {
        refreshing = false;
        if (refreshHeader != null) {
            refreshHeader.getView().setVisibility(GONE);
        }
        moveContent(0, false);
        return this;
    }

    private int getHeaderHeight() {
        if (refreshHeader != null && refreshHeader.getView().getHeight() > 0) {
            return refreshHeader.getView().getHeight();
        }
        return b_2.a(60);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof f_2)) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(int newOffset, boolean isDragging) {
        offset = newOffset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        notifyMoving(isDragging, newOffset);
    }

    private void notifyMoving(boolean isDragging, int moved) {
        if (onMultiPurposeListener != null) {
            int headerHeight = getHeaderHeight();
            onMultiPurposeListener.a(refreshHeader, isDragging, 1f * moved / headerHeight,
                    moved, headerHeight, (int) (headerHeight * 2.5f));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContent();
                if (!refreshing && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    dragging = true;
                    int maxDrag = (int) (getHeaderHeight() * 2.5f);
                    moveContent((int) Math.min(maxDrag, Math.max(0, (ev.getY() - downY) / 2)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= getHeaderHeight()) {
                        autoRefresh();
                    } else {
                        moveContent(0, false);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
