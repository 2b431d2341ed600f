/*
 * Turns an EmptyState into a placeholder row with an image and a message. The holder finds both
 * views once. Each bind reads the item's drawable and text, unless the network check reports no
 * connection, in which case fixed no-network resources are shown instead.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import com.toolkit.common.utils.NetworkUtils;
import app.data.model.EmptyState;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空白默认 item
 */
public class EmptyViewBinder extends ItemViewBinder<EmptyState, EmptyViewBinder.EmptyViewHolder> {

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_empty_view, root, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, @NonNull EmptyState item) {
        holder.bind(item);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTvEmpty;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids come from item_empty_view; if either is missing, its field stays null and
            // bind throws.
            mImageView = itemView.findViewById(R.id.empty_view);
            mTvEmpty = itemView.findViewById(R.id.tv_empty);
        }

        /**
         * When NetworkUtils.isConnected() is false, the no-network image and string replace the item's own drawable
         * and text, whatever the item holds.
         */
        public void bind(EmptyState item) {
            // Resources.getDrawable(int) resolves the id without a theme. When connected,
            // item.getDrawableRes() must be a valid drawable id, or the lookup throws
            // Resources.NotFoundException.
            mImageView.setImageDrawable(mImageView.getResources().getDrawable(NetworkUtils.isConnected() ? item.getDrawableRes() : R.drawable.bg_empty_no_net));
            mTvEmpty.setText(NetworkUtils.isConnected() ? item.getText() : mTvEmpty.getResources().getString(R.string.you_have_no_connect));
        }
    }
}
