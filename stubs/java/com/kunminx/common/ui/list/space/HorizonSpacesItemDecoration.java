package com.kunminx.common.ui.list.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the KunMinX "common" module's HorizonSpacesItemDecoration: a space (px) right of every item of a horizontal list, and left of the first. */
public class HorizonSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizonSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
    }
}
