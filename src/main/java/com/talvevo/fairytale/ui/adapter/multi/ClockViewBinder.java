/*
 * Binds clock presets to rows with a title and a check icon, tracking one selected row by adapter
 * position. A row's icon is selected when its position equals selectedPosition. A tap stores the
 * tapped position and then calls the listener, and the owner can also set the selection with
 * setSelectedPosition. The icon state is read only during bind, so rows already on screen reflect
 * a new selection only when they are bound again.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import app.data.model.ClockPreset;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of clock
 */

public class ClockViewBinder extends ItemViewBinder<ClockPreset, ClockViewBinder.ViewHolder> {

    public ClockClickListener listener;

    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    public int selectedPosition = -1;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView  title;
        public ImageView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.ib_check);
        }

        public void bind(ClockPreset clockPreset) {
            title.setText(clockPreset.getTitle());
            // The comparison uses the holder's position at bind time. With selectedPosition 2,
            // only the row at position 2 has its icon selected.
            checkIcon.setSelected(selectedPosition == getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_clock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ClockPreset clockPreset) {
        holder.bind(clockPreset);
        holder.itemView.setOnClickListener(v -> {
            // The position is stored before the listener runs, so the listener already sees the
            // new selection.
            selectedPosition = holder.getAdapterPosition();
            if (listener != null) {
                listener.onItemClick(holder, clockPreset);
            }
        });
    }

    public interface ClockClickListener {

        void onItemClick(ViewHolder holder, ClockPreset clockPreset);
    }

    public void setListener(ClockClickListener listener) {
        this.listener = listener;
    }

    /**
     * This only stores the value and does not redraw any row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
