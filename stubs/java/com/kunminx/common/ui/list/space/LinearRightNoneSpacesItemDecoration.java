package com.kunminx.common.ui.list.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the KunMinX "common" module's LinearRightNoneSpacesItemDecoration: like LinearSpacesItemDecoration with no space on the right (swipe menus end flush). */
public class LinearRightNoneSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearRightNoneSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
