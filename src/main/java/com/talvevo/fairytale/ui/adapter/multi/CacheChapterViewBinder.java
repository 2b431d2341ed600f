/*
 * Binds a cached or downloading chapter to a row showing the chapter name, the owning book's cover
 * and name, and a download state as text plus an icon. The book is held by the binder and set
 * through setBook, so every row of one list shows the same book. bind maps the chapter's cache
 * status to one of three displays. Taps are passed, with the chapter, to a listener that may be
 * null.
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
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of cached chapter
 */

public class CacheChapterViewBinder
        extends ItemViewBinder<ChapterDownloadBean, CacheChapterViewBinder.ViewHolder> {

    /**
     * This book is shared by every row and read at bind time. Set it with setBook before the list
     * binds; changing it later affects only rows bound afterwards.
     */
    public BookDownloadBean          book;
    /**
     * Read when a row is tapped. While it is null, taps do nothing.
     */
    public CacheChapterClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public ImageView statusIcon;
        public TextView  title;
        public TextView  content;
        public TextView  statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            statusIcon = itemView.findViewById(R.id.iv_status);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            statusText = itemView.findViewById(R.id.tv_status);
        }

        public void bind(ChapterDownloadBean chapter, BookDownloadBean book) {
            title.setText(chapter.getName());
            // With no book set, the cover and content views keep whatever the inflated or recycled
            // row already showed.
            if (book != null) {
                com.bumptech.glide.Glide.with(itemView)
                        .load(book.getCoverPath())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(thumb);
                content.setText(book.getBookName());
            }
            // 0: downloaded, 100: downloading, 200: paused
            switch (chapter.getCacheStatus()) {
                // A status matching none of the three cases changes neither the status text nor
                // the icon, so the row keeps what it showed before.
                case ChapterDownloadBean.IS_DOWNLOADED:
                    statusText.setText("");
                    // The visibility checks only skip the call when the icon is already in the
                    // wanted state.
                    if (statusIcon.getVisibility() == View.VISIBLE) {
                        statusIcon.setVisibility(View.GONE);
                    }
                    break;
                case ChapterDownloadBean.IS_DOWNLOADING:
                    statusText.setText(statusText.getContext().getString(R.string.is_downloading));
                    if (statusIcon.getVisibility() == View.GONE) {
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    // Both active states show the icon and set its image anew, since a recycled
                    // row may have shown the other state.
                    statusIcon.setImageDrawable(
                            statusIcon.getResources().getDrawable(R.drawable.icon_cache_downloading));
                    break;
                case ChapterDownloadBean.IS_PAUSING:
                    statusText.setText(statusText.getContext().getString(R.string.is_pausing));
                    if (statusIcon.getVisibility() == View.GONE) {
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    statusIcon.setImageDrawable(
                            statusIcon.getResources().getDrawable(R.drawable.icon_cache_pasue));
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_cache, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This does not refresh rows already on screen; they pick up the book on their next bind.
     */
    public void setBook(BookDownloadBean book) {
        this.book = book;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChapterDownloadBean chapter) {
        holder.bind(chapter, book);
        // The lambda captures this bind's chapter, and rebinding replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, chapter);
            }
        });
    }

    public interface CacheChapterClickListener {

        void onItemClick(ViewHolder holder, ChapterDownloadBean chapter);
    }

    public void setListener(CacheChapterClickListener listener) {
        this.listener = listener;
    }
}
