/**
 * Stand-in for SpaceNavigationView (not served): only what this app calls, plus the
 * setLoadCenterButton of the fork the app uses.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar: the items side by side, half of them left and half right of a centre button.
 * Tapping an item selects it and calls the listener's onItemClick (onItemReselected if it was
 * already selected); tapping the centre button calls onCentreButtonClick. The first item starts selected.
 */
public class SpaceNavigationView extends LinearLayout {
    private final List<SpaceItem> spaceItems = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private SpaceOnClickListener spaceOnClickListener;
    private View centreButton;
    private int currentSelectedItem = 0;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addSpaceItem(SpaceItem spaceItem) {
        spaceItems.add(spaceItem);
        rebuild();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        spaceOnClickListener = listener;
    }

    /** Builds the centre button once, from the loader's view. */
    public void setLoadCenterButton(LoadCenterButton loader) {
        centreButton = loader.load();
        centreButton.setOnClickListener(v -> {
            if (spaceOnClickListener != null) {
                spaceOnClickListener.onCentreButtonClick();
            }
        });
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        int half = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            if (i == half && centreButton != null) {
                addView(centreButton, centreButtonParams());
            }
            View itemView = createItemView(i, spaceItems.get(i));
            itemViews.add(itemView);
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (centreButton != null && centreButton.getParent() == null) {
            addView(centreButton, centreButtonParams());
        }
        updateSelection();
    }

    /** The centre button is a fixed 56dp circle, whatever size its view asks for. */
    private LayoutParams centreButtonParams() {
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        return new LayoutParams(size, size);
    }

    private View createItemView(int index, SpaceItem item) {
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        itemView.addView(icon);
        TextView name = new TextView(getContext());
        name.setText(item.getItemName());
        name.setGravity(Gravity.CENTER);
        itemView.addView(name);
        itemView.setOnClickListener(v -> {
            if (index == currentSelectedItem) {
                if (spaceOnClickListener != null) {
                    spaceOnClickListener.onItemReselected(index, item.getItemName());
                }
            } else {
                currentSelectedItem = index;
                updateSelection();
                if (spaceOnClickListener != null) {
                    spaceOnClickListener.onItemClick(index, item.getItemName());
                }
            }
        });
        return itemView;
    }

    private void updateSelection() {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSelected(i == currentSelectedItem);
            itemViews.get(i).setAlpha(i == currentSelectedItem ? 1f : 0.5f);
        }
    }

    /** Gives the view to use as the centre button. */
    public interface LoadCenterButton {
        View load();
    }
}
