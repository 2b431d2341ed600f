/*
 * Binds chapter rows of a play list to views, combining each item with the shared PlayerManager
 * state and the "VIP_STATUS" flag from AppConfig. onCreateViewHolder inflates the row.
 * onBindViewHolder calls ViewHolder.bind to set the title, duration, free label and button icon,
 * then wires a row click that hands the holder, the item and a lock flag to the listener. Icons
 * show player state only as of the last bind, so the adapter has to be notified when playback or
 * the VIP flag changes.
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

import e.q.a.i.AppConfig;
import app.player.PlayerManager;

import me.drakeet.multitype.ItemViewBinder;

public class PlayListViewBinder extends ItemViewBinder<ResultFactory.ChapterDetailResults, PlayListViewBinder.ViewHolder> {
    /**
     * Read at click time, so a listener set after rows are bound still gets clicks; while it is
     * null, clicks are ignored.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * showTip is true when the item is locked for the user, that is, it is not free and
         * VIP_STATUS is false.
         */
        void onItemClick(ViewHolder holder, ResultFactory.ChapterDetailResults item, boolean showTip);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView typeView;
        public ImageView playButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            typeView = itemView.findViewById(R.id.tv_type);
            playButton = itemView.findViewById(R.id.ib_play);
        }

        public void bind(ResultFactory.ChapterDetailResults item) {
            // 显示标题和时间
            titleView.setText(titleView.getContext().getString(R.string.album_title,item.getName(),item.getBookName()));
            timeView.setText(item.getPlayTime());
            // Only the exact, case-sensitive value "YES" counts as free; a null getIsFree() would
            // throw here.
            boolean isFree=item.getIsFree().equals("YES");
            typeView.setText(isFree?typeView.getContext().getString(R.string.free_to_use):"");
            // 根据是否为当前播放专辑和当前播放状态设置播放按钮图标
            boolean isCurrentAlbum = PlayerManager.getInstance().getBook()!=null&&PlayerManager.getInstance().getBook().getBookId().equals(item.getBookId());
            // The player's chapter index must match this row's list position. For example, row 3
            // shows pause only if the player holds this book, its chapter index is 3 and it is
            // playing.
            boolean isPlaying = PlayerManager.getInstance().getChapterIndex() == getAdapterPosition() && PlayerManager.getInstance().isPlaying();
            int resId;
            // The lock takes priority over play state: a non-free row for a non-VIP user shows the
            // lock and a gray title even if it is the playing chapter.
            if(!AppConfig.getBoolean("VIP_STATUS")&&!isFree){
                resId=R.drawable.icon_lock;
                titleView.setTextColor(titleView.getResources().getColor(R.color.color_dark_gray));
            }else{
                resId=isCurrentAlbum && isPlaying ? R.drawable.fab_pause : R.drawable.fab_play;
                titleView.setTextColor(titleView.getResources().getColor(R.color.color_dark));
            }

            playButton.setImageDrawable(playButton.getContext().getResources().getDrawable(resId));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_play_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ResultFactory.ChapterDetailResults item) {
        holder.bind(item);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The lock condition is computed again at click time, so it uses VIP_STATUS as it
                // is now, not as it was at bind.
                listener.onItemClick(holder, item,!AppConfig.getBoolean("VIP_STATUS")&&!item.getIsFree().equals("YES"));
            }
        });
    }
}
