/*
 * Shows one hot-search entry as a group of Material chips, one per semicolon-separated keyword.
 * onBindViewHolder gives the holder a lambda that reads the binder's listener field at click time.
 * So setListener still works after rows are bound, and a null listener makes clicks do nothing.
 * Each chip reports its own keyword text together with the shared ChipGroup.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvevo.fairytale.R;

import app.data.model.SearchHotItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binder for 热门搜索
 */
public class HotSearchBinder extends ItemViewBinder<SearchHotItem, HotSearchBinder.HotSearchViewHolder> {

    public HotSearchListener listener;

    @NonNull
    @Override
    public HotSearchViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_search_hot, root, false);
        return new HotSearchViewHolder(view);
    }

    public void setListener(HotSearchListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchViewHolder holder, @NonNull SearchHotItem item) {
        holder.bind(item, (chipGroup, text) -> {
            if (listener != null){
                listener.onChipClick(chipGroup, text);
            }
        });
    }

    public static class HotSearchViewHolder extends RecyclerView.ViewHolder {

        public ChipGroup chipGroup;

        public HotSearchViewHolder(View itemView) {
            super(itemView);
            chipGroup = itemView.findViewById(com.kunminx.common.R.id.chip_group);
        }

        public void bind(SearchHotItem item, HotSearchListener listener) {
            // Chips are built only while the group has no children, so binding the same holder
            // again adds no duplicates. Its chips stay those of the first item bound to it.
            if (chipGroup.getChildCount() == 0){
                String keyword = item.getKeyword();
                // A trailing semicolon is cut first: "a;b;" becomes "a;b", which splits into "a"
                // and "b". A null keyword throws here.
                boolean end = keyword.endsWith(";");
                if (end){
                    keyword = keyword.substring(0, keyword.length() - 1);
                }
                // Empty pieces between semicolons survive the split, so "a;;b" gives three chips
                // with a blank middle one. An empty keyword gives one blank chip.
                String[] splits = keyword.split(";");
                for (String string : splits) {
                    Chip chip = new Chip(itemView.getContext());
                    chip.setChipBackgroundColorResource(com.kunminx.common.R.color.color_yellow);
                    chip.setText(string);
                    chip.setOnClickListener(v->{
                        listener.onChipClick(chipGroup, string);
                    });
                    chipGroup.addView(chip);
                }
            }
        }
    }

    public interface HotSearchListener {
        void onChipClick(ChipGroup chipGroup, String text);
    }
}
