/** Stand-in for XPopup's R class (not served): the ids this app reads, equal to the app's own. */
package com.lxj.xpopup;

public final class R {
    public static final class id {
        public static final int tv_title = com.talvevo.fairytale.R.id.tv_title;
        public static final int tv_content = com.talvevo.fairytale.R.id.tv_content;
    }
}
