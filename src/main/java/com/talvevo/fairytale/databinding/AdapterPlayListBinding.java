/*
 * Abstract parent for the play-list item binding. Its constructor takes four item views along with
 * the root, and passes only the root, the component and the observed-field count on to
 * ViewDataBinding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterPlayListBinding extends ViewDataBinding {

    public AdapterPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ibPlay
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
