/*
 * Base RecyclerView adapter that inflates each row through data binding and passes the row's
 * binding, item and holder to the subclass's convert. Subclasses supply a layout per view type and
 * the binding logic. Rows are counted and bound from items, while displayList is a second copy
 * that setItems keeps equal to items only while filterEnabled is false.
 */
package com.talvevo.fairytale.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {
    public Context context;

    public ArrayList<M> items;

    public ArrayList<M> getItems() {
        return items;
    }

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public abstract void convert(B binding, M item, RecyclerView.ViewHolder element);

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public boolean filterEnabled;
    public List<M> displayList = new ArrayList<>();

    /**
     * Null leaves both lists as they were; otherwise items takes a copy of the contents. Nothing
     * here notifies the RecyclerView, so callers must call a notify method afterward.
     */
    public void setItems(List<M> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            if (!filterEnabled) {
                this.displayList.clear();
                this.displayList.addAll(this.items);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding because onCreateViewHolder inflated the row through
        // DataBindingUtil, which tags the root view with it; the binding goes to convert as B
        // without a type check.
        convert(DataBindingUtil.getBinding(holder.itemView), items.get(position), holder);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), this.getLayoutId(viewType), parent, false);
        return new BaseBindingViewHolder(binding.getRoot());
    }


    public class BaseBindingViewHolder extends RecyclerView.ViewHolder {


        public BaseBindingViewHolder(View view) {
            super(view);
        }
    }
}
