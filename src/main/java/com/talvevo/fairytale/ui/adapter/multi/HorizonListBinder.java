/*
 * Binds a history list to a row that holds a sideways RecyclerView, whose cells are drawn by an
 * AlbumGridViewBinder. Each holder builds its own inner adapter and grid binder once, in its
 * constructor. bind swaps in the list's history results and refreshes the whole inner list. On
 * every outer bind, the grid binder's listener is replaced with one that forwards cell taps to
 * this binder's listener.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.common.ui.list.space.HorizonSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.ResultFactory;

import app.data.model.HistoryList;

import me.drakeet.multitype.ItemViewBinder;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * item of horizon list
 */

public class HorizonListBinder extends ItemViewBinder<HistoryList, HorizonListBinder.ViewHolder> {

    /**
     * Read when an inner cell is tapped. While it is null, taps do nothing.
     */
    public HorizonClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView recyclerView;
        public MultiTypeAdapter adapter;
        /**
         * Each holder owns this grid binder, so the listener set on it applies only to this row's
         * cells.
         */
        public AlbumGridViewBinder<ResultFactory.HistoryResult> gridBinder;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_horizon);

            // The adapter is created per holder, so each outer row keeps its own items and grid
            // binder when rows are recycled.
            adapter = new MultiTypeAdapter();
            gridBinder = new AlbumGridViewBinder<>();
            adapter.register(ResultFactory.HistoryResult.class,gridBinder);
            // The decoration is added once here, since adding it in bind would stack another
            // decoration on every rebind.
            recyclerView.addItemDecoration(new HorizonSpacesItemDecoration(20));
            recyclerView.setAdapter(adapter);
        }

        public void bind(HistoryList list){
            adapter.setItems(list.getHistoryResults());
            // The whole inner list is redrawn because the new results may share nothing with the
            // previous ones.
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HorizonListBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_horizon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizonListBinder.ViewHolder holder, @NonNull HistoryList list) {
        holder.bind(list);
        // The lambda reads listener at tap time, so a listener set after binding still receives
        // taps.
        holder.gridBinder.setListener(((holder1, result) -> {
            if (listener != null){
                // The cast holds because the inner adapter registers only HistoryResult with this
                // grid binder.
                listener.onItemClick(holder1, (ResultFactory.HistoryResult) result);
            }
        }));

    }

    public interface HorizonClickListener {

        void onItemClick(AlbumGridViewBinder.ViewHolder holder, ResultFactory.HistoryResult result);
    }

    public void setListener(HorizonClickListener listener) {
        this.listener = listener;
    }
}
