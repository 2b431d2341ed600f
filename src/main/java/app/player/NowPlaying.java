/*
 * Holds the book and chapter names for the current chapter; update takes the book name from its
 * argument and the chapter name from PlayerManager's current chapter.
 */
package app.player;

import com.talvevo.fairytale.data.bean.ResultFactory;

public class NowPlaying {
    public String chapterName;
    public String bookName;

    public String getBookName() {
        return bookName;
    }

    public void update(ResultFactory.GetBookDetailResult bookDetailResult){
        ResultFactory.ChapterDetailResults chapter = PlayerManager.getInstance().getCurrentChapter();
        bookName = bookDetailResult.getBookName();
        chapterName = chapter.getName();
    }

    public String getChapterName() {
        return chapterName;
    }
}
