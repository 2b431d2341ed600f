/*
 * Routes book and chapter download actions to RemoteRepository. Book cover downloads report
 * through bookDownloads. Saving, pausing, cancelling and resuming chapters all report through the
 * one chapterDownloads LiveData. An observer of getChapterDownloads() therefore gets the results
 * of every chapter action on one stream, with no separate sign of which action produced a value.
 */
package com.talvevo.fairytale.bridge.mine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;

import e.q.a.i.RemoteRepository;

public class CacheViewModel extends ViewModel {
    public MutableLiveData<BookDownloadBean> bookDownloads;
    public MutableLiveData<ChapterDownloadBean> chapterDownloads;

    public MutableLiveData<BookDownloadBean> getBookDownloads() {
        if (bookDownloads==null){
            bookDownloads=new MutableLiveData<>();
        }
        return bookDownloads;
    }
    /**
     * The book bean is passed straight through; this class keeps no list or copy of downloads.
     */
    public void saveBookDownload(BookDownloadBean book){
        RemoteRepository.getInstance().downloadBookCover(getBookDownloads(),book);
    }
    /**
     * Uses the getter so chapterDownloads exists before the first chapter action, whichever of the
     * four methods is called first.
     */
    public void saveChapterDownload(ChapterDownloadBean chapter){
        RemoteRepository.getInstance().downloadChapter(getChapterDownloads(),chapter);
    }

    public MutableLiveData<ChapterDownloadBean> getChapterDownloads() {
        if (chapterDownloads==null){
            chapterDownloads=new MutableLiveData<>();
        }
        return chapterDownloads;
    }
    /**
     * Update pauses a downloading chapter (100), remove cancels and restart resumes a paused one
     * (200).
     */
    public void updateChapterDownload(ChapterDownloadBean chapter){
        RemoteRepository.getInstance().pauseDownload(getChapterDownloads(),chapter);
    }
    public void removeChapterDownload(ChapterDownloadBean chapter){
        RemoteRepository.getInstance().cancelDownload(getChapterDownloads(),chapter);
    }
    public void restartChapterDownload(ChapterDownloadBean chapter){
        RemoteRepository.getInstance().resumeDownload(getChapterDownloads(),chapter);
    }
}
