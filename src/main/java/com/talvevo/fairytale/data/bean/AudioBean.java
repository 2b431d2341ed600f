/*
 * Plain holder pairing a chapter's name with its URL, exposed both as public fields and through
 * getters and setters.
 */
package com.talvevo.fairytale.data.bean;

public class AudioBean {

    public String chapterName;
    public String chapterUrl;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }
}
