package com.talvevo.fairytale.data.bean;

/**
 * Row of the album summary tab: the author and the book description.
 */
public class AlbumSummary {
    public String author;
    public String content;

    /**
     * Both values are stored as given, including null.
     */
    public AlbumSummary(String author, String content) {
        this.author = author;
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
