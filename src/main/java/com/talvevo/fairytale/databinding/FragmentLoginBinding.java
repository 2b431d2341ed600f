/*
 * Declares the handles of the login screen and static bind methods that wrap an inflated
 * fragment_login root. The included title bar is held as its own binding and linked to this one in
 * the constructor; the phone and code EditTexts, the code and login buttons and the two licence
 * texts are plain views. The subclass supplies every view in constructor order.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the login screen: phone and code inputs, code and login buttons, licence links.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final android.widget.EditText nameInput;

    @NonNull
    public final android.widget.EditText passwordInput;

    @NonNull
    public final android.widget.TextView btnVerifyCode;

    @NonNull
    public final android.widget.TextView btnLogin;

    @NonNull
    public final android.widget.TextView registerLicenseText;

    @NonNull
    public final android.widget.TextView privateLicenseText;

    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar
        , android.widget.EditText nameInput
        , android.widget.EditText passwordInput
        , android.widget.TextView btnVerifyCode
        , android.widget.TextView btnLogin
        , android.widget.TextView registerLicenseText
        , android.widget.TextView privateLicenseText
        ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
        // passes 1, for the title bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Links the include to this binding, so a rebind the title bar requests is routed through
        // this binding.
        setContainedBinding(this.titleBar);
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.btnVerifyCode = btnVerifyCode;
        this.btnLogin = btnLogin;
        this.registerLicenseText = registerLicenseText;
        this.privateLicenseText = privateLicenseText;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_login layout; the result is cast to
        // this type.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
