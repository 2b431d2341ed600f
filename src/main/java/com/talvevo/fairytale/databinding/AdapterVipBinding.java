/*
 * Abstract parent for the VIP item binding. Its constructor takes a Material Chip, an ImageView
 * and two TextViews along with the root, but forwards only the root, the component and the field
 * count to ViewDataBinding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterVipBinding extends ViewDataBinding {

    public AdapterVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip ivDownload
        , android.widget.ImageView ivThumb
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
