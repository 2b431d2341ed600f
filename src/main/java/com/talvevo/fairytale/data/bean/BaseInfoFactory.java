package com.talvevo.fairytale.data.bean;

/**
 * Groups the nested objects of the app base info: the home banners and the latest version.
 */
public class BaseInfoFactory {

    /**
     * Home banner: type is "BOOK" (value is a book id), "LINK" or "LINK_SAFARI" (value is a URL).
     */
    public static class BannerInfoResult {
        /**
         * Compare type with equals. A value other than the three listed matches no case.
         */
        public String type;
        public String value;
        /**
         * The image is shown whatever the type is.
         */
        public String imgUrl;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Latest published version and its release notes.
     */
    public static class VersionInfoVo {
        /**
         * This is kept as the text the server sends. Nothing here parses it.
         */
        public String version;
        public String content;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }
    }
}
