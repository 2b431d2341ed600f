/*
 * A single-choice list of story types built on BaseQuickAdapter, reusing the sort button layout.
 * convert marks the button at selectedPosition as selected and styles it. It also registers
 * btn_sort as a child click target, so taps arrive through the adapter's child-click listener.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvevo.fairytale.R;

import app.data.model.VersionedItem;

import java.util.List;

public class StoryTypeAdapter extends BaseQuickAdapter<VersionedItem, BaseViewHolder> {
    public int selectedPosition;

    public StoryTypeAdapter(@Nullable List<VersionedItem> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VersionedItem item) {
        TextView button = holder.getView(R.id.btn_sort);
        button.setSelected(holder.getLayoutPosition() == selectedPosition);
        button.setTextAppearance(button.getContext(),button.isSelected()?R.style.ButtonStyle_selected:R.style.ButtonStyle_unselected);
        button.setText(item.getLabel());
        holder.addOnClickListener(R.id.btn_sort);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the caller must notify the adapter for the rows to restyle.
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {

        return selectedPosition;
    }
}
