/*
 * Binds AudioInfo entries to grid cells showing an icon and a label, and passes taps, with the
 * entry, to a listener the owner sets. The icon is loaded through Glide from the entry's icon
 * resource. The listener is shared by all cells, read at tap time, and may be null.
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

import app.data.model.AudioInfo;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of mine grid
 */

public class MineGridViewBinder extends ItemViewBinder<AudioInfo, MineGridViewBinder.ViewHolder> {

    /**
     * Read when a cell is tapped. While it is null, taps do nothing.
     */
    public MineGridClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView  title;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
        }

        public void bind(AudioInfo entry) {
            // Unlike the book binders, no placeholder drawable is set here; the value from
            // getIconRes goes to Glide's load as is.
            com.bumptech.glide.Glide.with(itemView).load(entry.getIconRes()).into(thumb);
            title.setText(entry.getLabel());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_mine_grid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click handler is set again on every bind, so it always reports the entry currently shown.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AudioInfo entry) {
        holder.bind(entry);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, entry);
            }
        });
    }

    public interface MineGridClickListener {

        void onItemClick(ViewHolder holder, AudioInfo entry);
    }

    /**
     * The new listener takes effect on the next tap, without rebinding.
     */
    public void setListener(MineGridClickListener listener) {
        this.listener = listener;
    }
}
