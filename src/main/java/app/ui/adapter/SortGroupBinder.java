/*
 * Binds SortGroup items to rows inflated from item_sort_group. Each holder caches its one text
 * view, and each bind writes the item's label into it.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

import app.data.model.SortGroup;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binder for 分类
 */
public class SortGroupBinder extends ItemViewBinder<SortGroup, SortGroupBinder.SortGroupViewHolder> {

    @NonNull
    @Override
    public SortGroupViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_sort_group, root, false);
        return new SortGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortGroupViewHolder holder, @NonNull SortGroup item) {
        holder.bind(item);
    }

    static public class SortGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public SortGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per holder, so recycled rows only reset the text on each bind.
            label = itemView.findViewById(R.id.tv_sort_group);
        }

        public void bind(SortGroup item){
            // A null label leaves the text view empty rather than failing.
            label.setText(item.getLabel());
        }
    }
}
