package com.talvevo.fairytale.data.bean;

/**
 * Share content sent by the invite web page as JSON.
 */
public class InviteBean {
    /**
     * There are no setters or constructor, so values arrive by direct field assignment.
     */
    public String title;
    public String content;
    public String url;
    public String coverUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
