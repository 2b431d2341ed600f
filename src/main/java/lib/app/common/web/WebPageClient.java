package lib.app.common.web;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the app's web pages: reports the loaded page to its screen.
 */
public class WebPageClient extends WebViewClient {

    public final WebPageCallback callback;
    public final boolean hasPageUrl;

    public WebPageClient(WebPageCallback callback, boolean hasPageUrl) {
        this.callback = callback;
        this.hasPageUrl = hasPageUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on every finished page, including redirects within one navigation.
        callback.dismissTipDialog();
        // A page handed in by the caller names itself; the invite page sets its title through the bridge.
        if (hasPageUrl && view.getTitle() != null) callback.setTitleText(view.getTitle());
        // Called after every finished page, not only the first.
        callback.loadInviteUrl();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Returning true keeps the back key from the WebView so the app handles it. This happens
        // only where the callback asks for it at the current URL.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK && callback.shouldInterceptBack(view.getUrl());
    }

    public interface WebPageCallback {
        void dismissTipDialog();

        void setTitleText(String title);

        boolean shouldInterceptBack(String currentUrl);

        void loadInviteUrl();
    }
}
