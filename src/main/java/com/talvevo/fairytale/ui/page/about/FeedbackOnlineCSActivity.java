/*
 * Shows the online customer-service page in a WebView with JavaScript and DOM storage enabled. The
 * URL comes from the online_cs_url string after it passes through OkGo.mapUrl. Back presses walk
 * the page history before closing the activity.
 */
package com.talvevo.fairytale.ui.page.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import com.lzy.okgo.OkGo;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.databinding.FragmentOnlineCsBinding;
import com.talvevo.fairytale.ui.base.BaseActivity;

/**
 * Online customer service: the service page in a WebView under the album title bar.
 */
public class FeedbackOnlineCSActivity extends BaseActivity {

    public FragmentOnlineCsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_online_cs);
        binding.albumTitleBar.tvTitle.setText("在线客服");
        binding.albumTitleBar.leftButton.setOnClickListener(v -> onBackPressed());
        binding.albumTitleBar.rightButton.setVisibility(View.GONE);
        binding.wv.getSettings().setJavaScriptEnabled(true);
        binding.wv.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external app.
        binding.wv.setWebViewClient(new WebViewClient());
        binding.wv.loadUrl(OkGo.mapUrl(getString(R.string.online_cs_url)));
    }

    @Override
    public void onBackPressed() {
        if (binding.wv.canGoBack()) {
            binding.wv.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
