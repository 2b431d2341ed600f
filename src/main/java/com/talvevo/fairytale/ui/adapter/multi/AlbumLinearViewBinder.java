/*
 * Binds a book to a list row showing its cover, name, summary and a chapter-count line, and passes
 * taps, with the book, to a listener the owner sets. The holder picks the cover address, fills the
 * texts and formats the count through a string resource. The binder inflates the row layout and
 * replaces the click handler on every bind so it carries the current book. The shared listener is
 * read at tap time and may be null.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.text.TextUtils;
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
 * item of album linear
 */

public class AlbumLinearViewBinder<T extends ResultFactory.BaseBook> extends ItemViewBinder<T, AlbumLinearViewBinder.ViewHolder> {

    /**
     * The listener is raw-typed, so the book is handed to it as the listener's generic type with
     * no type check here.
     */
    public AlbumLinearClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView  title;
        public TextView  content;
        public TextView  info;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            info = itemView.findViewById(R.id.tv_info);
        }

        public <T extends ResultFactory.BaseBook> void bind(T book) {
            // The book cover address is used unless it is null or empty, in which case the general
            // cover address is loaded instead.
            String url =
                    TextUtils.isEmpty(book.getBookCoverUrl()) ? book.getCoverUrl() : book.getBookCoverUrl();
            com.bumptech.glide.Glide.with(itemView).load(url).placeholder(R.drawable.bg_placeholder).into(thumb);
            title.setText(book.getBookName());
            // A null or empty summary becomes "", so a recycled row never keeps the previous
            // book's summary.
            content.setText(TextUtils.isEmpty(book.getSummary()) ? "" : book.getSummary());
            // The count comes from getTotalChapter unless that is 0, in which case
            // getTotalChapters is used. For example, values of 0 and 42 show 42, while 12 and 42
            // show 12.
            info.setText(info.getContext()
                    .getString(R.string.album_serial_info,
                            book.getTotalChapter() == 0 ? book.getTotalChapters() :
                                    book.getTotalChapter()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_album_linear, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T book) {
        holder.bind(book);
        // Each bind replaces this handler, so a recycled row reports the book it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, book);
            }
        });
    }

    public interface AlbumLinearClickListener<T extends ResultFactory.BaseBook> {

        void onItemClick(AlbumLinearViewBinder.ViewHolder holder, T book);
    }

    public void setListener(AlbumLinearClickListener listener) {
        this.listener = listener;
    }
}
