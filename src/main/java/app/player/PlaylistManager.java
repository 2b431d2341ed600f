/*
 * Keeps the current book's chapters in their original order and in a shuffled copy, with two
 * positions: chapterIndex in the original list and playIndex in the list the repeat mode selects
 * (the shuffled one for mode 8). Moves change playIndex and then recompute chapterIndex by looking
 * up the chapter. The book as JSON, chapterIndex and the repeat mode are saved to preferences and
 * restored from them.
 */
package app.player;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvevo.fairytale.data.bean.ResultFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import modules.core.base.utils.PreferenceUtils;

public class PlaylistManager {

    public List<ResultFactory.ChapterDetailResults> chapters = new ArrayList<>();
    public List<ResultFactory.ChapterDetailResults> shuffledChapters = new ArrayList<>();
    /**
     * Position in getActiveChapters(); setChapterIndex and the move methods keep it in step with
     * chapterIndex.
     */
    public int playIndex = 0;
    public int chapterIndex = 0;
    public ResultFactory.GetBookDetailResult book;
    public int repeatMode;

    public PlaylistManager() {
    }

    public void setBook(ResultFactory.GetBookDetailResult book) {
        this.book = book;
        chapters.clear();
        chapters.addAll(book.getChapterDetailResults());
        shuffleChapters();
    }

    /**
     * Maps an index in the original list to the chapter's position in the active list with
     * indexOf, which uses the chapter's equals.
     */
    public void setChapterIndex(int index) {
        chapterIndex = index;
        playIndex = getActiveChapters().indexOf(chapters.get(chapterIndex));
    }

    public void save() {
        saveState();
    }

    /**
     * Wraps around: with 5 chapters, playIndex 4 goes to 0.
     */
    public void advanceToNext() {
        if (playIndex == getActiveChapters().size() - 1) {
            playIndex = 0;
        } else {
            playIndex++;
        }
        chapterIndex = chapters.indexOf(getCurrentChapter());
    }

    public void moveToPrevious() {
        // Wraps backwards: with 5 chapters, playIndex 0 gives previousIndex 5 and then playIndex
        // 4.
        int previousIndex = playIndex == 0 ? getActiveChapters().size() : playIndex;
        playIndex = previousIndex - 1;
        chapterIndex = chapters.indexOf(getCurrentChapter());
    }

    // 4：列表循环，2：单曲循环，8：随机播放
    public int cycleRepeatMode() {
        // Cycles 4 to 2 to 8 and back to 4; any other value, such as 0, becomes 4.
        if (repeatMode == 4) {
            repeatMode = 2;
        } else if (repeatMode == 2) {
            repeatMode = 8;
        } else {
            repeatMode = 4;
        }
        return repeatMode;
    }

    public final void shuffleChapters() {
        shuffledChapters.clear();
        shuffledChapters.addAll(chapters);
        // A new shuffle order is made on every setBook, including the one in restoreState.
        Collections.shuffle(shuffledChapters);
    }

    public List<ResultFactory.ChapterDetailResults> getActiveChapters() {
        if (repeatMode == 8) {
            return shuffledChapters;
        }
        return chapters;
    }

    public List<ResultFactory.ChapterDetailResults> getChapters() {
        return chapters;
    }

    public ResultFactory.GetBookDetailResult getBook() {
        return book;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public ResultFactory.ChapterDetailResults getCurrentChapter() {
        // Reads the active list, so in mode 8 this is the shuffled chapter at playIndex.
        return getActiveChapters().get(playIndex);
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void restoreState() {
        // Defaults are index 0 and mode 4. Both are read before setBook so playIndex is found in
        // the list of the saved mode. Without a saved book, only these two are restored.
        String savedBookJson = PreferenceUtils.getInstance().getString("LAST_BOOK_DETAIL");
        chapterIndex = PreferenceUtils.getInstance().getInt("LAST_CHAPTER_INDEX", 0);
        repeatMode = PreferenceUtils.getInstance().getInt("REPEAT_MODE", 4);
        if (!TextUtils.isEmpty(savedBookJson)) {
            Gson gson = new Gson();
            setBook(gson.fromJson(savedBookJson, ResultFactory.GetBookDetailResult.class));
            setChapterIndex(chapterIndex);
        }
    }

    public boolean hasBook() {
        return book != null;
    }

    /**
     * Stores chapterIndex, not playIndex: setBook reshuffles, so restoreState derives playIndex
     * again from it.
     */
    public void saveState() {
        Gson gson = new Gson();
        PreferenceUtils.getInstance().putString("LAST_BOOK_DETAIL", gson.toJson(book));
        PreferenceUtils.getInstance().putInt("LAST_CHAPTER_INDEX", chapterIndex);
        PreferenceUtils.getInstance().putInt("REPEAT_MODE", repeatMode);
    }
}
