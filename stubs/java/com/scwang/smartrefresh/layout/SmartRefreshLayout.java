/**
 * Stand-in for SmartRefreshLayout 1.1 (not served): only what this app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Holds a header and the content, one above the other. Pulling the content down (when it is
 * scrolled to the top) moves it and reports the offset to the multi-purpose listener; releasing
 * it past the header height, or autoRefresh(), shows the header and calls the refresh listener
 * until finishRefresh().
 */
public class SmartRefreshLayout extends LinearLayout {
    private RefreshHeader refreshHeader;
    private OnRefreshListener onRefreshListener;
    private SimpleMultiPurposeListener onMultiPurposeListener;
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
            if (getChildAt(i) instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) getChildAt(i);
            }
        }
        if (refreshHeader == null) {
            refreshHeader = new ClassicsHeader(getContext());
            addView(refreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshHeader.getView().setVisibility(GONE);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        onMultiPurposeListener = listener;
        return this;
    }

    /**
     * Sets the refreshing state and calls onRefresh at once, before returning. The library's
     * autoRefresh first animates the header open and calls the listener only once the header is
     * shown.
     */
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

    /**
     * Hides the header and snaps the content back at once. The library's finishRefresh waits
     * briefly and then animates the header closed.
     */
    public SmartRefreshLayout finishRefresh() {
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
        return DensityUtil.dp2px(60);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader)) {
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
            onMultiPurposeListener.onHeaderMoving(refreshHeader, isDragging, 1f * moved / headerHeight,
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
