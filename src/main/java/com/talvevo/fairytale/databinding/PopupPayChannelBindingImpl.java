package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for popup_pay_channel: root only (PayChannelDialog finds its views by id). */
public class PopupPayChannelBindingImpl extends RootOnlyBinding {

    public PopupPayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated popup_pay_channel root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
