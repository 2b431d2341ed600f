/*
 * Binds a book to a grid cell showing its cover and title in a MultiType list, and passes taps on
 * a cell, with the book, to a listener the owner sets. The holder picks which cover address to
 * load and fills the views. The binder inflates holders from the grid layout, sizes them for
 * sideways lists, and sets a fresh click handler on every bind. One listener serves all cells, and
 * while it is null taps do nothing.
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
 * item of album grid
 */

public class AlbumGridViewBinder<T extends ResultFactory.BaseBook> extends ItemViewBinder<T, AlbumGridViewBinder.ViewHolder> {

    /**
     * This raw-typed listener is shared by every bound cell. Click handlers read it at tap time,
     * so a listener set after the cells are bound still receives taps.
     */
    public AlbumGridClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView  title;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
        }

        public <T extends ResultFactory.BaseBook> void bind(T book) {
            // The book cover address is used unless it is null or empty. Only then does the
            // general cover address take its place, so a book with both shows its book cover.
            String url =
                    TextUtils.isEmpty(book.getBookCoverUrl()) ? book.getCoverUrl() : book.getBookCoverUrl();
            // Glide shows the placeholder while the image loads, so a recycled cell does not keep
            // the previous book's cover in the meantime.
            com.bumptech.glide.Glide.with(itemView).load(url).placeholder(R.drawable.bg_placeholder).into(thumb);
            title.setText(book.getBookName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_album_grid, parent, false);
        // In the sideways history strip an item takes a third of the screen width, as a grid cell does.
        if (((RecyclerView) parent).getLayoutManager().canScrollHorizontally()) {
            // Integer division: a screen 1080 pixels wide gives 360, and one 1000 pixels wide
            // gives 333.
            view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels / 3;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T book) {
        holder.bind(book);
        // The lambda captures the book of this bind. Binding the holder again replaces the
        // handler, so a recycled cell reports the book it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, book);
            }
        });
    }

    public interface AlbumGridClickListener<T extends ResultFactory.BaseBook> {

        void onItemClick(AlbumGridViewBinder.ViewHolder holder, T book);
    }

    public void setListener(AlbumGridClickListener listener) {
        this.listener = listener;
    }

}
