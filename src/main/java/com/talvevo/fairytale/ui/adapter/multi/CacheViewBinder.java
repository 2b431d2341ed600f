/*
 * Binds a cached or downloading book to a row showing its cover, name, a content line, and a
 * status text with an icon. The content line first shows how many chapters DownloadManager reports
 * as cached for the book. The status switch then overwrites that line: with the same count when
 * the book is downloaded, or with the downloading or paused label otherwise. Taps are passed, with
 * the book, to a listener that may be null.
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
import com.talvevo.fairytale.download.DownloadManager;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of cached book
 */

public class CacheViewBinder extends ItemViewBinder<BookDownloadBean, CacheViewBinder.ViewHolder> {

    /**
     * Read when a row is tapped. While it is null, taps do nothing.
     */
    public CacheClickListener listener;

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

        public void bind(BookDownloadBean book) {
            com.bumptech.glide.Glide.with(itemView)
                    .load(book.getCoverPath())
                    .placeholder(R.drawable.bg_placeholder)
                    .into(thumb);
            title.setText(book.getBookName());
            // This is set before the switch so that a status matching no case still shows the
            // cached count. The count is the size of the list DownloadManager.getCachedChapters
            // returns for this book.
            content.setText(
                    content.getResources().getString(R.string.has_cached,
                            DownloadManager.getInstance().getCachedChapters(book).size()));
            // 0: downloaded, 100: downloading, 200: paused
            switch (book.getCacheStatus()) {
                // A status matching none of the cases leaves the status text and icon as the row
                // last showed them.
                case BookDownloadBean.IS_DOWNLOADED:
                    statusText.setText("");
                    // The check skips the call when the icon is already hidden.
                    if (statusIcon.getVisibility() == View.VISIBLE) {
                        statusIcon.setVisibility(View.GONE);
                    }
                    // This repeats the text set before the switch. A downloaded book with 5 cached
                    // chapters shows 5 formatted through has_cached.
                    content.setText(
                            content.getResources().getString(R.string.has_cached,
                                    DownloadManager.getInstance().getCachedChapters(book).size()));
                    break;
                case BookDownloadBean.IS_DOWNLOADING:
                    statusText.setText(statusText.getContext().getString(R.string.is_downloading));
                    if (statusIcon.getVisibility() == View.GONE) {
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    statusIcon.setImageDrawable(
                            statusIcon.getResources().getDrawable(R.drawable.icon_cache_downloading));
                    // While a book is downloading or paused, the content line shows the state
                    // label in place of the count.
                    content.setText(statusText.getContext().getString(R.string.is_downloading));
                    break;
                case BookDownloadBean.IS_PAUSING:
                    statusText.setText(statusText.getContext().getString(R.string.is_pausing));
                    if (statusIcon.getVisibility() == View.GONE) {
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    // The paused image is set anew because a recycled row may have held the
                    // downloading image.
                    statusIcon.setImageDrawable(
                            statusIcon.getResources().getDrawable(R.drawable.icon_cache_pasue));
                    content.setText(statusText.getContext().getString(R.string.is_pausing));
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This layout is the same one CacheChapterViewBinder inflates, so both binders look up the
        // same view ids.
        View view = inflater.inflate(R.layout.adapter_cache, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BookDownloadBean book) {
        holder.bind(book);
        // The lambda captures this bind's book, and rebinding replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, book);
            }
        });
    }

    public interface CacheClickListener {

        void onItemClick(ViewHolder holder, BookDownloadBean book);
    }

    public void setListener(CacheClickListener listener) {
        this.listener = listener;
    }
}
