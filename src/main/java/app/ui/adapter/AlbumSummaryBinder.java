/*
 * Binds AlbumSummary items in a MultiTypeAdapter list. onCreateViewHolder inflates
 * item_album_summary once per holder. onBindViewHolder hands each item to the holder, which copies
 * its author and content strings into two text views.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.AlbumSummary;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binder for 专辑大纲
 */
public class AlbumSummaryBinder extends ItemViewBinder<AlbumSummary, AlbumSummaryBinder.AlbumSummaryViewHolder> {

    @NonNull
    @Override
    public AlbumSummaryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // Passing root with attachToRoot false lets the XML layout params apply while RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.item_album_summary, root, false);
        return new AlbumSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumSummaryViewHolder holder, @NonNull AlbumSummary item) {
        holder.bind(item);
    }

    public static class AlbumSummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView mAuthorText;
        public TextView mContentText;

        /**
         * Looks up both text views once, so each bind only sets text.
         */
        public AlbumSummaryViewHolder(View view) {
            super(view);
            mAuthorText = view.findViewById(R.id.tv_author_value);
            mContentText = view.findViewById(R.id.tv_content_value);
        }

        public void bind(AlbumSummary albumSummary) {
            mAuthorText.setText(albumSummary.getAuthor());
            mContentText.setText(albumSummary.getContent());
        }
    }

}
