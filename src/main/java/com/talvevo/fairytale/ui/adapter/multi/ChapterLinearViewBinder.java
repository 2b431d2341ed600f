/*
 * Binds a chapter result to a list row showing the chapter's cover, its name and the name of the
 * book it belongs to, and passes taps, with the chapter, to a listener. Unlike the book binders,
 * the cover comes straight from the chapter's own cover address with no fallback. The listener is
 * shared by all rows, read at tap time, and may be null.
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
import com.talvevo.fairytale.data.bean.ResultFactory;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of chapter linear
 */

public class ChapterLinearViewBinder
        extends ItemViewBinder<ResultFactory.ChapterDetailResults, ChapterLinearViewBinder.ViewHolder> {

    /**
     * Read when a row is tapped. While it is null, taps do nothing.
     */
    public ChapterLinearClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView  title;
        public TextView  content;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }

        public void bind(ResultFactory.ChapterDetailResults chapter) {
            // Glide shows the placeholder while the cover loads, replacing any cover left from a
            // recycled row.
            com.bumptech.glide.Glide.with(itemView)
                    .load(chapter.getCoverUrl())
                    .placeholder(R.drawable.bg_placeholder)
                    .into(thumb);
            title.setText(chapter.getName());
            // The secondary line shows the owning book's name rather than a summary.
            content.setText(chapter.getBookName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chapter_linear, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ResultFactory.ChapterDetailResults chapter) {
        holder.bind(chapter);
        // Each bind replaces this handler, so a recycled row reports the chapter it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, chapter);
            }
        });
    }

    public interface ChapterLinearClickListener {

        void onItemClick(ViewHolder holder, ResultFactory.ChapterDetailResults result);
    }

    /**
     * This takes effect on the next tap, without rebinding.
     */
    public void setListener(ChapterLinearClickListener listener) {
        this.listener = listener;
    }
}
