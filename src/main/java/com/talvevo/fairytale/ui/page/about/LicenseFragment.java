/*
 * Displays one agreement page. newInstance stores the type in the arguments under "TYPE", and
 * onViewCreated reads it back, picks the title and loads the agreement URL with the type as its
 * query parameter.
 */
package com.talvevo.fairytale.ui.page.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lzy.okgo.OkGo;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.databinding.IncludeTitleBarBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;

/**
 * Shows one agreement page in a WebView: 8 user agreement, 2 privacy policy, 4 payment agreement.
 */
public class LicenseFragment extends BaseFragment {

    public int type;

    public static LicenseFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        LicenseFragment fragment = new LicenseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_license, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the type is 0. That shows the user agreement title and requests
        // type=0.
        type = getArguments() != null ? getArguments().getInt("TYPE") : 0;
        IncludeTitleBarBinding titleBar = IncludeTitleBarBinding.bind(view.findViewById(R.id.title_bar));
        // Only 2 and 4 have their own titles, so type 4 shows pay_agreement, while 8, 0 and any
        // other value fall to user_agreement.
        titleBar.tvTitle.setText(getString(type == 2 ? R.string.privacy_policy : type == 4 ? R.string.pay_agreement : R.string.user_agreement));
        // Back pops this screen off the AppRouter stack, revealing the screen that pushed it.
        titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());
        ((WebView) view.findViewById(R.id.wv)).loadUrl(OkGo.mapUrl("https://api.server.example/story/common/agreement?type=" + type));
    }
}
