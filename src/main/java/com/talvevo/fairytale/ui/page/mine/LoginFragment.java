/*
 * Logs the user in with a phone number and an SMS code. The verify button asks LoginViewModel for
 * a code and starts its countdown, whose LiveData drives the button's label and enabled state. The
 * login button is enabled only for a six-character code and calls login after the phone is
 * checked. On success, the account id, token and mobile are saved to preferences, and the
 * activity-scoped UserInfoViewModel loads account info. When that info arrives, invite and share
 * data and the VIP flag are stored, and the root is replaced with MainFragment.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.LoginViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentLoginBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.about.LicenseFragment;

import e.q.a.i.AppConfig;
import e.q.a.i.PrefKeys;
import app.ui.dialog.LoadingDialog;
import modules.core.base.ui.navigation.AppRouter;
import base.utils.KeyboardUtils;
import modules.core.base.utils.PreferenceUtils;

public class LoginFragment extends BaseFragment {

    public FragmentLoginBinding binding;

    /**
     * Scoped to this fragment; it owns the SMS request, the countdown and the login call.
     */
    public LoginViewModel loginViewModel;
    /**
     * Scoped to the activity, so its account info is shared with other fragments of the same
     * activity.
     */
    public UserInfoViewModel userInfoViewModel;

    /**
     * Shown while a login request runs and dismissed when the login result arrives, whatever it
     * is.
     */
    public LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        binding = FragmentLoginBinding.bind(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown whenever the page is no longer visible.
        loginViewModel.cancelCountdown();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.getWindow().getDecorView().setBackground(new ColorDrawable(Color.WHITE));

        loadingDialog = new LoadingDialog(getContext());

        binding.titleBar.backButton.setVisibility(View.GONE);
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.white_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());
        binding.titleBar.tvRight.setVisibility(View.GONE);

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only at exactly six characters, so a code of 5 or 7 characters keeps
                // login disabled.
                binding.btnLogin.setEnabled(s.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnVerifyCode.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.nameInput.getText().toString())
                    && KeyboardUtils.isPhoneNumber(binding.nameInput.getText().toString())) {
                // The countdown starts right after the request without waiting for its result; a
                // failed send is reported by the SMS result observer.
                loginViewModel.requestSmsCode(binding.nameInput.getText().toString());
                loginViewModel.startCountdown(60);
            } else {
                showShortToast(getString(R.string.please_enter_right_phone));
            }
        });
        binding.registerLicenseText.setOnClickListener(v -> AppRouter.getInstance().push(this, LicenseFragment.newInstance(8)));
        binding.privateLicenseText.setOnClickListener(v -> AppRouter.getInstance().push(this, LicenseFragment.newInstance(2)));
        binding.btnLogin.setOnClickListener(v -> {
            // The phone is checked again here because it may have been edited after the code was
            // requested.
            if (!TextUtils.isEmpty(binding.nameInput.getText().toString())
                    && !TextUtils.isEmpty(binding.passwordInput.getText().toString())
                    && KeyboardUtils.isPhoneNumber(binding.nameInput.getText().toString())) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                loginViewModel.login(binding.nameInput.getText().toString(), binding.passwordInput.getText().toString());
            } else {
                showShortToast(getString(R.string.please_enter_right_code));
            }
        });

        loginViewModel.getLoginResult().observe(this, result -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A missing response or payload counts as a failed login.
            if (result == null || result.getResult() == null) {
                showShortToast(getString(R.string.login_fail));
            } else {
                // All three values are written before AppConfig.refreshAccount runs.
                PreferenceUtils.getInstance().putString("ACCOUNT_ID", result.getResult().getAccountId());
                PreferenceUtils.getInstance().putString("TOKEN", result.getResult().getToken());
                PreferenceUtils.getInstance().putString("MOBILE", binding.nameInput.getText().toString().trim());
                AppConfig.refreshAccount();

                loginViewModel.cancelCountdown();
                AppConfig.loggedIn = true;
                // Navigation waits for this account info; the observer below moves on only when
                // its payload is present.
                userInfoViewModel.loadAccountInfo();
            }
        });

        loginViewModel.getSendSmsCodeResult().observe(this, result -> {
            // Only a non-null failed response shows the error; a null result is ignored.
            if (result != null && !result.getSuccess()) {
                handleResponseCode(result.getResponseCode());
                showShortToast(getString(R.string.get_verify_code_fail));
            }
        });

        loginViewModel.getCountdown().observe(this, time -> {
            // At 0 the button is restored. Any other value, such as 60 just after a request,
            // disables it and shows the remaining count.
            if (time == 0) {
                binding.btnVerifyCode.setEnabled(true);
                binding.btnVerifyCode.setText(getString(R.string.get_verify_code));
            } else {
                if (binding.btnVerifyCode.isEnabled()) {
                    binding.btnVerifyCode.setEnabled(false);
                }
                binding.btnVerifyCode.setText(getString(R.string.late_to_verify, time));
            }
        });

        userInfoViewModel.getAccountInfo().observe(this, result -> {
            dismissTip();
            // Without a payload the user stays on the login page; only the tip is dismissed.
            if (result != null && result.getResult() != null) {
                ResultFactory.GetAccountInfoResult data = result.getResult();
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_CODE, data.getInviteCode());
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_URL, data.getInviteUrl());
                PreferenceUtils.getInstance().putString(PrefKeys.SHARE_URL, data.getShareUrl());
                // VIP is true for account type FOREVER_VIP or VIP. Any other value, null included,
                // gives false, since equals is called on the literal.
                AppConfig.putBoolean("VIP_STATUS", "FOREVER_VIP".equals(data.getAccountType()) || "VIP".equals(data.getAccountType()));
                AppConfig.loggedIn = true;
                // Replacing the root swaps the login page for the main page instead of pushing on
                // top of it.
                AppRouter.getInstance().replaceRoot(new MainFragment());
            }
        });
    }

    public LoginFragment() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!binding.btnLogin.isClickable()) {
                    binding.btnLogin.setClickable(true);
                }
            }
        };
    }
}
