/*
 * Renders sort options as toggle buttons with two independent selections. Items whose getGroup()
 * is 200 are tracked by selectedPosition, and items whose group is 100 by lastPosition. bind marks
 * a button selected when its position matches either field and styles it to match. A click updates
 * the matching field and calls the SortClickListener. The binder never redraws rows itself, so the
 * listener must notify the adapter for a new selection to show.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import app.data.model.VersionedItem;

import me.drakeet.multitype.ItemViewBinder;

public class SortViewBinder extends ItemViewBinder<VersionedItem, SortViewBinder.ViewHolder> {
    /**
     * Both positions start at 0, so the first row shows as selected until set otherwise.
     */
    public int selectedPosition;
    public int lastPosition;
    public SortClickListener listener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.item_sort, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull VersionedItem item) {
        viewHolder.bind(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView sortButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sortButton = itemView.findViewById(R.id.btn_sort);
        }

        public void bind(VersionedItem item) {
            sortButton.setSelected(getAdapterPosition() == selectedPosition || getAdapterPosition() == lastPosition);
            // The text style follows the selected state set just above, so selected buttons differ
            // in look as well as in state.
            sortButton.setTextAppearance(sortButton.getContext(),sortButton.isSelected()?R.style.ButtonStyle_selected:R.style.ButtonStyle_unselected);
            // The button label is taken from getLabel().
            sortButton.setText(item.getLabel());
            // 设置按钮点击事件
            sortButton.setOnClickListener((v) -> {
                // With no listener set, a click changes nothing. Otherwise it counts only when it
                // moves a selection. For example, with selectedPosition at 0, tapping a group-200
                // item at position 2 sets it to 2 and notifies the listener. Tapping that item
                // again, or any item whose group is neither value, returns without a callback.
                if (listener != null) {
                    // Check if the clicked item matches the specified condition
                    if (item.getGroup() == 200 && selectedPosition != getAdapterPosition()) {
                        selectedPosition = getAdapterPosition();
                    } else if(item.getGroup() == 100 && lastPosition != getAdapterPosition()){
                        lastPosition = getAdapterPosition();
                    }else{
                        return;
                    }

                    // Notify listener
                    listener.onSortClick(this, item);
                }
            });

        }
    }

    // 定义一个监听器接口来处理项的点击事件
    public interface SortClickListener {
        void onSortClick(ViewHolder holder,VersionedItem item);
    }


    public void setListener(SortClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
