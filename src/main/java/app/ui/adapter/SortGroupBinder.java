package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import app.data.model.SortGroup;

import h.a.a.b_2;

/**
 * Binder for 分类
 */
public class SortGroupBinder extends b_2<SortGroup, SortGroupBinder.SortGroupViewHolder> {

    @NonNull
    @Override
    public SortGroupViewHolder a(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_sort_group, root, false);
        return new SortGroupViewHolder(view);
    }

    @Override
    public void a(@NonNull SortGroupViewHolder holder, @NonNull SortGroup item) {
        holder.bind(item);
    }

    static public class SortGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public SortGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_sort_group);
        }

        /**
         * Label text comes straight from the model and replaces whatever a recycled holder showed.
         */
        public void bind(SortGroup item){
            label.setText(item.getLabel());
        }
    }
}
