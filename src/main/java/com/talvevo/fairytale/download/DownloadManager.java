package com.talvevo.fairytale.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import e.q.a.i.AppConfig;
import modules.core.base.utils.PreferenceUtils;

/**
 * 下载记录管理：下载的书籍和章节（状态 100 下载中、200 暂停、0 完成），保存在 PreferenceUtils 的 DOWNLOAD_BOOKS。
 * 文件的传输由 RemoteRepository 完成，它直接改这里的章节对象的状态，然后 save/refresh。
 * 章节文件是 AppConfig.chapterDir/书籍id/章节id.后缀，封面是 AppConfig.coverDir/书籍id.jpg。
 */
public class DownloadManager implements DefaultLifecycleObserver {

    /**
     * One shared instance; its books list is the single record every screen reads.
     */
    public static DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * The lists handed out (getBooks, getChapters) are these live lists, so adapters that hold
     * them see removals at once.
     */
    public List<BookDownloadBean> books = new ArrayList<>();

    public void init() {
        // The directories are created first so that chapter and cover files can be written into
        // them.
        new File(AppConfig.chapterDir).mkdirs();
        new File(AppConfig.coverDir).mkdirs();
        String json = PreferenceUtils.getInstance().getString("DOWNLOAD_BOOKS");
        // Replaces every record with newly parsed objects, so chapter objects handed out before
        // are no longer in the list.
        books.clear();
        // With nothing saved, the list stays empty.
        if (!TextUtils.isEmpty(json)) {
            List<BookDownloadBean> saved = new Gson().fromJson(json, new TypeToken<List<BookDownloadBean>>() {
            }.getType());
            books.addAll(saved);
        }
        refresh();
    }

    public void save() {
        PreferenceUtils.getInstance().putString("DOWNLOAD_BOOKS", new Gson().toJson(books));
    }

    /**
     * Works out each chapter's file from its URL again; the objects stay the same, because the
     * running download tasks keep and change them.
     */
    public void refresh() {
        for (BookDownloadBean book : books) {
            for (ChapterDownloadBean chapter : book.getChapterDownloadBeans()) {
                if (!TextUtils.isEmpty(chapter.getUrl())) {
                    // The suffix is the text after the URL's last dot. For example, .../34.mp3 in
                    // book 12 becomes chapterDir + "12/34.mp3". chapterDir is joined without a
                    // separator, so it must end with one.
                    String[] suffix = chapter.getUrl().split("\\.");
                    chapter.setCachePath(AppConfig.chapterDir + chapter.getBookId() + "/"
                            + chapter.getChapterId() + "." + suffix[suffix.length - 1]);
                }
            }
        }
    }

    /**
     * A chapter's URL was set after it was added: its file path follows it, and the record is
     * saved.
     */
    public void update() {
        refresh();
        save();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        save();
    }

    public void addBook(ResultFactory.GetBookDetailResult book) {
        // A book that is already recorded is kept as it is, and nothing is saved.
        if (getBook(book.getBookId()) == null) {
            books.add(new BookDownloadBean(book));
            save();
        }
    }

    /**
     * The chapter's book must have been added first. A new chapter starts as downloading (100).
     */
    public void addChapter(ResultFactory.ChapterDetailResults chapter) {
        BookDownloadBean book = getBook(chapter.getBookId());
        // Ignored if the book is unknown or the chapter is already recorded.
        if (book != null && getChapterDownload(chapter.getBookId(), chapter.getChapterId()) == null) {
            book.getChapterDownloadBeans().add(new ChapterDownloadBean(chapter, null, ChapterDownloadBean.IS_DOWNLOADING));
            // update fills the file path in from the URL, then saves.
            update();
        }
    }

    public List<BookDownloadBean> getBooks() {
        return books;
    }

    public BookDownloadBean getBook(String bookId) {
        for (BookDownloadBean book : books) {
            if (book.getBookId().equals(bookId)) {
                return book;
            }
        }
        return null;
    }

    public List<ChapterDownloadBean> getChapters(BookDownloadBean book) {
        return book.getChapterDownloadBeans();
    }

    /**
     * Chapters whose download has finished (status 0).
     */
    public List<ChapterDownloadBean> getCachedChapters(BookDownloadBean book) {
        List<ChapterDownloadBean> cached = new ArrayList<>();
        for (ChapterDownloadBean chapter : book.getChapterDownloadBeans()) {
            if (chapter.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADED) {
                cached.add(chapter);
            }
        }
        return cached;
    }

    public ChapterDownloadBean getChapterDownload(String bookId, String chapterId) {
        BookDownloadBean book = getBook(bookId);
        if (book != null) {
            for (ChapterDownloadBean chapter : book.getChapterDownloadBeans()) {
                if (chapter.getChapterId().equals(chapterId)) {
                    return chapter;
                }
            }
        }
        return null;
    }

    /**
     * Finished and its file is still there.
     */
    public boolean isDownloaded(String bookId, String chapterId) {
        ChapterDownloadBean chapter = getChapterDownload(bookId, chapterId);
        // Checks the file too, since a finished record can outlive its file.
        return chapter != null && chapter.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADED
                && !TextUtils.isEmpty(chapter.getCachePath()) && new File(chapter.getCachePath()).exists();
    }

    public boolean isDownloading(String bookId) {
        BookDownloadBean book = getBook(bookId);
        return book != null && book.getCacheStatus() == BookDownloadBean.IS_DOWNLOADING;
    }

    /**
     * The book has at least one finished chapter to play offline.
     */
    public boolean hasDownloads(String bookId) {
        BookDownloadBean book = getBook(bookId);
        return book != null && getCachedChapters(book).size() > 0;
    }

    /**
     * Removes the record and the book's chapter files, then runs onDeleted.
     */
    public void deleteBook(String bookId, Runnable onDeleted) {
        BookDownloadBean book = getBook(bookId);
        // Unknown ids change nothing, but onDeleted still runs.
        if (book != null) {
            books.remove(book);
            // Removes the book's whole chapter directory, not only the listed files.
            deleteFile(new File(AppConfig.chapterDir + bookId));
            save();
        }
        onDeleted.run();
    }

    /**
     * Removes the chapter and its file; a book left without chapters is removed too. Then runs
     * onDeleted.
     */
    public void deleteChapter(String bookId, String chapterId, Runnable onDeleted) {
        BookDownloadBean book = getBook(bookId);
        ChapterDownloadBean chapter = getChapterDownload(bookId, chapterId);
        if (chapter != null) {
            // book is not null here, because the chapter was found through it.
            book.getChapterDownloadBeans().remove(chapter);
            if (!TextUtils.isEmpty(chapter.getCachePath())) {
                deleteFile(new File(chapter.getCachePath()));
            }
            if (book.getChapterDownloadBeans().isEmpty()) {
                // deleteBook saves on its own; the save below then stores the same state again.
                deleteBook(bookId, () -> {
                });
            }
            save();
        }
        onDeleted.run();
    }

    public static void deleteFile(File file) {
        // listFiles is null for a plain file or a missing path, so the recursion ends there;
        // failed deletes are not reported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
