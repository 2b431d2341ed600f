/*
 * Renders an EmptyItem as a fixed footer row inflated from item_empty_footer. The item carries no
 * data, so binding changes nothing and each holder only shows the inflated layout.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import app.data.model.EmptyItem;

import me.drakeet.multitype.ItemViewBinder;

public class EmptyFooterBinder extends ItemViewBinder<EmptyItem, EmptyFooterBinder.EmptyFooterViewHolder> {

    @NonNull
    @Override
    public EmptyFooterBinder.EmptyFooterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_empty_footer, root, false);
        return new EmptyFooterBinder.EmptyFooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyFooterViewHolder holder, @NonNull EmptyItem item) {
        holder.bind(item);
    }

    public static class EmptyFooterViewHolder extends RecyclerView.ViewHolder {
        public EmptyFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Empty because EmptyItem has no fields; a recycled footer view already shows the same
         * content.
         */
        public void bind(EmptyItem emptyItem) {

        }
    }
}
