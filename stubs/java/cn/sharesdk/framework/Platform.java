/** Stand-in for MobSDK / ShareSDK (not served): only what this app calls. Plain: no share service, no network. */
package cn.sharesdk.framework;

/**
 * A share target. With no share service, share() only reports an error to the listener (if any).
 */
public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            // Always fails here; the real ShareSDK shares and can also report onComplete or
            // onCancel.
            listener.onError(this, ACTION_SHARE, new UnsupportedOperationException("no share service"));
        }
    }

    /** What to share: title, text, image, link and the kind of content. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String titleUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
