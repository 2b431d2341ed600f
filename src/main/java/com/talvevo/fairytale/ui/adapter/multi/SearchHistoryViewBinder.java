/*
 * Shows saved search terms as rows, each with a delete icon. onBindViewHolder sets the text
 * through ViewHolder.bind. It then attaches one click handler to the row and one to the delete
 * icon, and each passes the holder and the term's name to the ItemActionListener. The listener is
 * read at click time, so while it is null both clicks do nothing.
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

import app.data.model.TextItem;

import me.drakeet.multitype.ItemViewBinder;

public class SearchHistoryViewBinder extends ItemViewBinder<TextItem, SearchHistoryViewBinder.ViewHolder> {
    public ItemActionListener listener;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.item_search_history, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TextItem item) {
        // The row and delete handlers are replaced on every bind, so a recycled holder always
        // reports the term it currently shows.
        viewHolder.bind(item);

        // 设置点击事件
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(viewHolder,item.getName());
            }
        });

        viewHolder.deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(viewHolder,item.getName());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView deleteView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            deleteView = itemView.findViewById(R.id.iv_delete);

        }

        public void bind(TextItem item) {
            titleView.setText(item.getName());
        }
    }

    // 定义一个接口来处理项的点击事件
    public interface ItemActionListener {
        /**
         * Called on a row tap with the term's name from getName(), not the TextItem itself.
         */
        void onItemClick(ViewHolder holder,String item);

        /**
         * Called on a delete-icon tap; the binder does not remove the term or refresh the list
         * itself.
         */
        void onDeleteClick(ViewHolder holder,String item);
    }
}
