/*
 * Binds an album group to a header row showing the group's type name. When the group has a type,
 * the row also shows a more button and passes taps, with the group, to a listener. The holder is
 * an inner class so its click handler can reach the binder's listener, which all rows of one
 * binder share. The binder only inflates the group layout and leaves all view state to bind, which
 * also resets whatever a recycled row showed before.
 */
package com.talvevo.fairytale.ui.adapter.multi;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.AlbumGroup;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item of album group
 */

public class AlbumGroupViewBinder extends ItemViewBinder<AlbumGroup, AlbumGroupViewBinder.ViewHolder> {

    /**
     * This is read when a row is tapped, not when it is bound, so setting it after rows appear
     * still works. While it is null, taps do nothing.
     */
    public AlbumGroupClickListener listener;

    /**
     * The class is not static so that its click handler can read the enclosing binder's listener
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView moreButton;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            moreButton = itemView.findViewById(R.id.tv_more);
        }

        /**
         * The more button is made visible and the row made clickable only when the group's type is
         * non-empty; otherwise both are undone, since a recycled row may have shown another group.
         */
        public void bind(AlbumGroup group) {
            title.setText(group.getTypeName());
            if (!TextUtils.isEmpty(group.getType())) {
                moreButton.setVisibility(View.VISIBLE);
                // Setting a click listener also makes the row clickable again, undoing the
                // setClickable(false) from an earlier bind of a group with an empty type.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(ViewHolder.this, group);
                    }
                });
            } else {
                moreButton.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                // Clearing the listener leaves the view clickable, so clickability is turned off
                // explicitly as well.
                itemView.setClickable(false);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AlbumGroup group) {
        // Every piece of row state, including the click handler, is set inside bind.
        holder.bind(group);
    }

    public interface AlbumGroupClickListener {

        void onItemClick(ViewHolder holder, AlbumGroup group);
    }

    public void setListener(AlbumGroupClickListener listener) {
        this.listener = listener;
    }

}
