/*
 * Decides at startup whether the user goes to the main screen or to login. With no stored account
 * id and no token it opens login at once; otherwise it asks the activity-scoped UserInfoViewModel
 * for account info. A result is stored in preferences and AppConfig before MainFragment replaces
 * the root. A failed response opens login when handleResponseCode accepts its code, and shows the
 * loading view otherwise, from which onRetry asks again.
 */
package com.talvevo.fairytale.ui.page.about;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentCheckBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;

import modules.core.base.utils.PreferenceUtils;
import modules.core.base.ui.navigation.AppRouter;
import e.q.a.i.AppConfig;
import e.q.a.i.PrefKeys;

public class CheckFragment extends BaseFragment {

    public UserInfoViewModel userInfoViewModel;

    @Override
    public void onRetry() {
        super.onRetry();
        // Repeats the same request, so the observer set in onViewCreated handles the new result.
        userInfoViewModel.loadAccountInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_check, container, false);
        FragmentCheckBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getWindow().getDecorView().setBackground(new ColorDrawable(Color.WHITE));

        userInfoViewModel.getAccountInfo().observe(this, accountInfoBean -> {
            dismissTip();
            if (accountInfoBean != null && accountInfoBean.getResult() != null) {
                ResultFactory.GetAccountInfoResult accountInfo = accountInfoBean.getResult();
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_CODE, accountInfo.getInviteCode());
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_URL, accountInfo.getInviteUrl());
                PreferenceUtils.getInstance().putString(PrefKeys.SHARE_URL, accountInfo.getShareUrl());

                // True only for account types FOREVER_VIP and VIP; any other type, null included,
                // stores false.
                AppConfig.putBoolean("VIP_STATUS",
                        "FOREVER_VIP".equals(accountInfo.getAccountType())
                                || "VIP".equals(accountInfo.getAccountType()));
                AppConfig.loggedIn = true;
                AppRouter.getInstance().replaceRoot(new MainFragment());
            }
            // A null response does nothing here beyond dismissing the tip.
            if (accountInfoBean != null && !accountInfoBean.getSuccess()) {
                if (handleResponseCode(accountInfoBean.getResponseCode())) {
                    AppConfig.loggedIn = false;
                    AppRouter.getInstance().replaceRoot(new LoginFragment());
                } else {
                    showLoadingView();
                }
            }
        });

        // Login is opened only when both values are empty; if either one is present, the account
        // request is sent.
        if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID")) && TextUtils.isEmpty(AppConfig.getString("TOKEN"))) {
            AppRouter.getInstance().replaceRoot(new LoginFragment());
        } else {
            userInfoViewModel.loadAccountInfo();
        }
    }
}
