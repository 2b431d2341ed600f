/*
 * Extends a chapter detail result with the place the chapter is cached locally and its download
 * status, using the same 0, 100 and 200 values as BookDownloadBean, which reads them to derive a
 * book's status. A bean is built by copying a ChapterDetailResults, and is written to and rebuilt
 * from a Parcel with its two fields following those of the superclass.
 */
package com.talvevo.fairytale.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterDownloadBean extends ResultFactory.ChapterDetailResults implements Parcelable {

    //缓存状态之一 下载完成
    public static final int IS_DOWNLOADED = 0;

    //缓存状态之一 正在下载
    public static final int IS_DOWNLOADING = 100;

    //缓存状态之一 下载暂停
    public static final int IS_PAUSING = 200;

    //缓存路径
    public String cachePath;

    //下载状态
    public int cacheStatus;

    /**
     * Leaves cacheStatus at 0, which equals IS_DOWNLOADED, so a bean made this way reads as
     * downloaded until a status is set.
     */
    public ChapterDownloadBean() {
    }

    /**
     * The superclass constructor has to consume exactly the inherited fields super.writeToParcel
     * wrote, or the two reads in CREATOR would be misaligned.
     */
    public ChapterDownloadBean(Parcel in, String cachePath, int cacheStatus) {
        super(in);
        this.cachePath = cachePath;
        this.cacheStatus = cacheStatus;
    }

    public ChapterDownloadBean(String cachePath, int cacheStatus) {
        this.cachePath = cachePath;
        this.cacheStatus = cacheStatus;
    }

    /**
     * Copies thirteen detail fields one by one, so a field of ChapterDetailResults missing from
     * this list is not carried over.
     */
    public ChapterDownloadBean(ResultFactory.ChapterDetailResults chapterDetailResults, String cachePath, int cacheStatus) {
        this.bookId = chapterDetailResults.bookId;
        this.bookName = chapterDetailResults.bookName;
        this.chapterId = chapterDetailResults.chapterId;
        this.coverUrl = chapterDetailResults.coverUrl;
        this.createTime = chapterDetailResults.createTime;
        this.isDownload = chapterDetailResults.isDownload;
        this.isFree = chapterDetailResults.isFree;
        this.name = chapterDetailResults.name;
        this.playCount = chapterDetailResults.playCount;
        this.playTime = chapterDetailResults.playTime;
        this.size = chapterDetailResults.size;
        this.sort = chapterDetailResults.sort;
        this.url = chapterDetailResults.url;

        this.cachePath = cachePath;
        this.cacheStatus = cacheStatus;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    /**
     * The inherited fields come first, then the cache path and status, which CREATOR reads back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cachePath);
        dest.writeInt(cacheStatus);
    }

    public static final Creator<ChapterDownloadBean> CREATOR = new Creator<ChapterDownloadBean>() {
        @Override
        public ChapterDownloadBean createFromParcel(Parcel in) {
            // The null and 0 are placeholders; the two reads below overwrite them.
            ChapterDownloadBean bean = new ChapterDownloadBean(in, null, 0);
            bean.cachePath = in.readString();
            bean.cacheStatus = in.readInt();
            return bean;
        }

        @Override
        public ChapterDownloadBean[] newArray(int size) {
            return new ChapterDownloadBean[size];
        }
    };
}
