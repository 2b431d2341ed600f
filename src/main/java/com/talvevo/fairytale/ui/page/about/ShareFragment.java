/*
 * Hosts an in-app web page for inviting and sharing, and links it to native UI through a
 * JavaScript object registered as "android". Arguments read in onAttach seed the share title, text
 * and image and choose the page address, falling back to a stored invite address when none is
 * given; the stored share address becomes the default share link. Once the view exists, account
 * info is requested and the WebView is set up and loaded. Page script then calls the bridge
 * methods to retitle the bar, fetch account JSON or open a share chooser whose choice is sent
 * through ShareSDK, and back presses step through web history before leaving.
 */
package com.talvevo.fairytale.ui.page.about;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.kongzue.dialog.v3.ShareDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.InviteViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.InviteBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.data.bean.WebTitleBean;
import com.talvevo.fairytale.databinding.FragmentShareBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import e.q.a.i.PrefKeys;
import lib.app.common.web.WebPageClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the callback of its WebPageClient and as the WebView's key listener, so web
 * navigation events and the hardware back key are both handled here.
 */
public class ShareFragment extends BaseFragment implements WebPageClient.WebPageCallback, View.OnKeyListener {

    public FragmentShareBinding binding;
    public UserInfoViewModel userInfoModel;
    /**
     * title, content and imageUrl start from the arguments and may be replaced by page JSON in
     * showShareDialog; shareUrl stays null until a page supplies one, and while it is empty
     * shareToPlatform links to inviteUrl.
     */
    public String title, content, imageUrl, shareUrl, accountJson, inviteUrl, pageUrl;
    /**
     * hasPageUrl is true only when a non-empty address came in the arguments and is handed to
     * WebPageClient; canGoBack is written only by shouldInterceptBack.
     */
    public boolean canGoBack, hasPageUrl;

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // newInstance sets no arguments, so a fragment built that way ends with title, content,
        // imageUrl and pageUrl all null.
        this.title = getArguments() != null ? getArguments()
                .getString("TITLE") : null;

        this.content = getArguments() != null ? getArguments()
                .getString("CONTENT") : null;

        this.imageUrl = getArguments() != null ? getArguments()
                .getString("IMAGE_URL") : null;

        this.pageUrl = getArguments() != null ? getArguments()
                .getString("INVITE_URL") : null;

        // An empty string counts as missing, so for example an INVITE_URL of "" makes the stored
        // invite address load instead.
        this.hasPageUrl = !TextUtils.isEmpty(pageUrl);
        if (!hasPageUrl) {
            pageUrl = PreferenceUtils.getInstance()
                    .getString(PrefKeys.INVITE_URL);
        }

        // The stored share address is both the fallback share link and the value passed to the
        // page by loadInviteUrl, and showShareDialog appends query text to it.
        this.inviteUrl = PreferenceUtils.getInstance()
                .getString(PrefKeys.SHARE_URL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InviteViewModel model = ViewModelProviders.of(this)
                .get(InviteViewModel.class);

        // Scoped to the host activity rather than to this fragment, so the account data loaded
        // below lives on the activity's instance.
        this.userInfoModel = ViewModelProviders.of(activity)
                .get(UserInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_share, container, false);

        binding = FragmentShareBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(getString(R.string.app_name));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        // The back arrow walks web history first and leaves the screen only when the WebView has
        // nothing to go back to.
        binding.titleBar.backButton.setOnClickListener(v -> {
            if (!binding.webView.canGoBack()) {
                AppRouter.getInstance().pop();
            } else {
                binding.webView.goBack();
            }
        });

        WaitDialog.show(activity, "");

        binding.titleBar.tvClose.setOnClickListener(v -> AppRouter.getInstance().pop());

        binding.titleBar.tvRight.setText("分享");
        binding.titleBar.tvRight.setOnClickListener(v -> triggerAsideRight());
        // Hidden until the page calls changeTitleBar with a non-empty right title.
        binding.titleBar.tvRight.setVisibility(View.GONE);

        // Requested before the page loads so that sendAccount, called later by page script,
        // usually finds a value; if it is still missing, sendAccount only shows a failure toast.
        userInfoModel.loadAccountInfo();

        setupWebView();
    }

    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With caching off, every load fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // The client reports back through the WebPageCallback methods at the end of this class:
        // title changes, back interception, invite URL and dialog dismissal.
        binding.webView.setWebViewClient(new WebPageClient(this, hasPageUrl));

        binding.webView.loadUrl(pageUrl);
        // Exposes this fragment to page script as window.android; on API 17 and above only the
        // methods marked @JavascriptInterface can be reached.
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.setOnKeyListener(this);
    }

    @JavascriptInterface
    public void finishWebView(String json) {
        // The page may pass a message to show on closing; an empty or null one falls back to the
        // generic web error text.
        String msg = !TextUtils.isEmpty(json) ? json : getString(R.string.web_error);
        showShortToast(msg);
        AppRouter.getInstance().pop();
    }

    @JavascriptInterface
    public void changeTitleBar(String json) {
        String msg;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                final WebTitleBean titleBean = gson.fromJson(json, WebTitleBean.class);
                // Bridge calls arrive on a WebView background thread, so view changes are posted
                // to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty navTitle restores the app name instead of leaving the previous
                        // title.
                        binding.titleBar.tvTitle.setText(!TextUtils.isEmpty(titleBean.getNavTitle()) ? titleBean.getNavTitle() : getString(R.string.app_name));
                        if (!TextUtils.isEmpty(titleBean.getRightTitle())){
                            binding.titleBar.tvRight.setVisibility(View.VISIBLE);
                            binding.titleBar.tvRight.setText(titleBean.getRightTitle());
                        } else {
                            binding.titleBar.tvRight.setVisibility(View.GONE);
                        }
                        if (titleBean.isShowCloseItem()){
                            binding.titleBar.tvClose.setVisibility(View.VISIBLE);
                            binding.titleBar.tvClose.setText(activity.getResources().getString(R.string.close));
                        } else {
                            binding.titleBar.tvClose.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            } catch (Exception ex) {
                // Parse failures are silent in release builds; debuggable builds show the
                // exception message in a long toast.
                if (!isDebuggable())
                    return;
                msg = ex.getMessage();
            }
        } else {
            msg = getString(R.string.params_empty);
        }
        showLongToast(msg);
    }

    @JavascriptInterface
    public void sendAccount() {
        // getValue is null while the load started in onViewCreated has not delivered, or if it
        // delivered nothing.
        BeanFactory.GetAccountInfoBean accountInfoBean = userInfoModel.getAccountInfo().getValue();
        if (accountInfoBean == null) {
            showShortToast(getString(R.string.get_info_fail));
            return;
        }

        ResultFactory.GetAccountInfoResult result = accountInfoBean.getResult();
        // Empty id and mobile are filled from AppConfig on the object held by the LiveData, so the
        // filled values stay in the view model for later calls.
        if (TextUtils.isEmpty(result.getAccountId())) {
            result.setAccountId(AppConfig.getString("ACCOUNT_ID"));
        }
        if (TextUtils.isEmpty(result.getMobile())) {
            result.setMobile(AppConfig.getString("MOBILE"));
        }

        Gson gson = new Gson();

        this.accountJson = gson.toJson(result);
        activity.runOnUiThread(() -> {
            try {
                // The JSON is placed inside a single-quoted JavaScript string, so the page's
                // getAccountInfo receives it as text.
                binding.webView.loadUrl("javascript:getAccountInfo('" + accountJson + "')");
            } catch (Exception ex) {
                Log.e("shareFragment-exception", ex.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void showShareDialog(String json) {
        // Labeled block: success and silent failure break out past the toast, and the error paths
        // fall through to it; every path then goes on to open the chooser.
        parse:
        {
            String msg;
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                try {
                    final InviteBean sharingBean = gson.fromJson(json, InviteBean.class);
                    // Only non-empty page fields replace current values; for example {"title":"A"}
                    // sets title to "A" and keeps content and imageUrl from the arguments.
                    imageUrl = TextUtils.isEmpty(sharingBean.getCoverUrl()) ? imageUrl
                            : sharingBean.getCoverUrl();
                    title = TextUtils.isEmpty(sharingBean.getTitle()) ? title
                            : sharingBean.getTitle();
                    content = TextUtils.isEmpty(sharingBean.getContent()) ? content
                            : sharingBean.getContent();
                    shareUrl = TextUtils.isEmpty(sharingBean.getUrl()) ? shareUrl
                            : sharingBean.getUrl();
                    break parse;
                } catch (Exception ex) {
                    if (!isDebuggable())
                        break parse;
                    msg = ex.getMessage();
                }
            } else {
                msg = getString(R.string.params_empty);
            }
            showLongToast(msg);
        }

        // Image mode is chosen only when both title and content are empty after the merge above.
        boolean isImage = TextUtils.isEmpty(title) && TextUtils.isEmpty(content);
        if (!isImage){
            // For example inviteUrl "…?id=1" with title "A" and content "B" becomes
            // "…?id=1&title=A&content=B".
            this.inviteUrl += "&title=" + title + "&content=" + content;
        }
        // Called on the page's script thread; the dialog is shown on the UI thread.
        activity.runOnUiThread(() -> showShareChooser(isImage));
    }

    public final void showShareChooser(boolean isImage) {
        // The chooser lists two entries, so the tapped index is 0 or 1.
        final List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(activity, R.drawable.icon_share_wechat, "微信好友"));
        list.add(new ShareDialog.Item(activity, R.drawable.icon_share_wechat_moment, "朋友圈"));

        // The tapped index picks the platform name passed to ShareSDK.getPlatform; both listed
        // entries also log a "UserShare" analytics event first.
        ShareDialog.show(activity, list, (dialog, index, item) -> {
            switch (index) {
                case 0:
                    MobclickAgent.onEvent(getContext(), "UserShare");
                    shareToPlatform("Wechat", isImage);
                    break;
                case 1:
                    MobclickAgent.onEvent(getContext(), "UserShare");
                    shareToPlatform("WechatMoments", isImage);
                    break;
                case 2:
                    shareToPlatform("QZone", isImage);
                    break;
                case 3:
                    shareToPlatform("QQ", isImage);
                    break;
                default:
                    return false;
            }
            return false;
        });
    }

    public final void shareToPlatform(String platformName, boolean isImage) {

        Platform.ShareParams sp = new Platform.ShareParams();
        // In image mode title, text and image are sent empty, leaving the link as the only
        // content.
        sp.setTitle(isImage ? "" : title);
        sp.setText(isImage ? "" : content);
        sp.setImageUrl(isImage ? "" : imageUrl);
        sp.setShareType(4);

        // A page-supplied shareUrl wins over inviteUrl, and the same address goes into both url
        // and titleUrl.
        if (TextUtils.isEmpty(shareUrl)) {
            sp.setUrl(inviteUrl);
            sp.setTitleUrl(inviteUrl);
        } else{
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
        }

        Platform platform = ShareSDK.getPlatform(platformName);
        // With no action listener set, the share's success, failure or cancel is not reported back
        // to this fragment.
        platform.setPlatformActionListener(null);
        platform.share(sp);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one press steps back once; returning true consumes the
        // key, and false leaves back handling to the host.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return false;
    }

    public void triggerAsideRight() {
        // Called by the right title button; the page's handleAsideRight decides what it does.
        binding.webView.loadUrl("javascript:handleAsideRight()");
    }

    @Override
    public void dismissTipDialog() {
        TipDialog.dismiss();
    }

    @Override
    public void setTitleText(String txt) {
        binding.titleBar.tvTitle.setText(txt);
    }

    @Override
    public boolean shouldInterceptBack(String currentUrl) {
        // True when the WebView has no history left, which is also the value stored in canGoBack.
        canGoBack = !binding.webView.canGoBack();
        return canGoBack;
    }

    @Override
    public void loadInviteUrl() {
        // inviteUrl is passed to the page's getInviteUrl as a single-quoted string, including any
        // query text that showShareDialog has appended.
        binding.webView.loadUrl("javascript:getInviteUrl('" + inviteUrl + "')");
    }
}
