/*
 * Declares the handles of a VIP product row in adapter_pay and static bind methods that wrap an
 * inflated root in this binding. The subclass passes nine views in a fixed order. Five of them are
 * stored in the public fields that callers use to fill the row: the container, the product name,
 * the discounted and original prices, and the tag.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Base binding for a VIP product row: the row container (tv_title), the product name, the
 * discounted and the original price, and the tag.
 */
public abstract class AdapterPayBinding extends ViewDataBinding {

    /**
     * Typed RelativeLayout, not TextView, because it holds the row's other views.
     */
    @NonNull
    public final android.widget.RelativeLayout tvTitle;

    @NonNull
    public final android.widget.TextView tvTitleCost;

    @NonNull
    public final android.widget.TextView tvTitleOriginCost;

    @NonNull
    public final android.widget.TextView tvTitleSuggest;

    @NonNull
    public final android.widget.TextView tvVipTitle;

    /**
     * Parameter order is fixed by the subclass's casts; reordering here would hand views to the
     * wrong parameters. Only tvTitle, tvTitleCost, tvTitleOriginCost, tvTitleSuggest and
     * tvVipTitle are assigned to fields.
     */
    public AdapterPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ivOpen
        , android.widget.TextView tvContent
        , android.widget.RelativeLayout tvTitle
        , android.widget.TextView tvTitleCost
        , android.widget.TextView tvTitleOriginCost
        , android.widget.TextView tvTitleSuggest
        , android.widget.TextView tvTitleYuan
        , android.widget.TextView tvVipTitle
        , android.widget.ImageView vipIcon
        ) {
        // _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvTitleCost = tvTitleCost;
        this.tvTitleOriginCost = tvTitleOriginCost;
        this.tvTitleSuggest = tvTitleSuggest;
        this.tvVipTitle = tvVipTitle;
    }

    @NonNull
    public static AdapterPayBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent kept by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_pay layout; the result is cast to this
        // type.
        return (AdapterPayBinding)bind(component, view, R.layout.adapter_pay);
    }
}
