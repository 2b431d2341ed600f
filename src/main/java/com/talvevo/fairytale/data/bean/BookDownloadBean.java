/*
 * Extends the book detail result with local download data: a cover path, a list of
 * ChapterDownloadBean entries and a book-level cache status. A book is built by copying a
 * GetBookDetailResult, and newInstanceOfBookDetail turns it back into one that points at the
 * stored cover path. getCacheStatus recomputes the status from the chapters on every call, and the
 * bean is written to and rebuilt from a Parcel, its own fields following those of the superclass.
 */
package com.talvevo.fairytale.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookDownloadBean extends ResultFactory.GetBookDetailResult implements Parcelable {

    //缓存状态之一 下载完成
    public static final int IS_DOWNLOADED = 0;

    //缓存状态之一 正在下载
    public static final int IS_DOWNLOADING = 100;

    //缓存状态之一 下载暂停
    public static final int IS_PAUSING = 200;

    /**
     * Starts empty after the copy constructor, stays null after the no-arg one and is whatever
     * list is passed to the other two; getCacheStatus depends on its order.
     */
    public List<ChapterDownloadBean> mChapterDownloadBeans;
    public String coverPath;
    /**
     * Overwritten by every getCacheStatus call, so a value from setCacheStatus lasts only until
     * the next read; writeToParcel saves the field as it stands, not a freshly computed status.
     */
    public int cacheStatus;

    public BookDownloadBean() {

    }

    /**
     * Copies the detail fields one by one; chapterDetailResults is assigned, not copied, so both
     * objects refer to the same collection. coverPath starts as the remote cover URL and the
     * status as downloaded, with no chapter entries yet.
     */
    public BookDownloadBean(ResultFactory.GetBookDetailResult bookDetailResult) {
        this.author = bookDetailResult.author;
        this.bookCoverUrl = bookDetailResult.bookCoverUrl;
        this.bookId = bookDetailResult.bookId;
        this.bookName = bookDetailResult.bookName;
        this.categoryId = bookDetailResult.categoryId;
        this.chapterDetailResults = bookDetailResult.chapterDetailResults;
        this.chargeType = bookDetailResult.chargeType;
        this.createTime = bookDetailResult.createTime;
        this.description = bookDetailResult.description;
        this.favoriteStatus = bookDetailResult.favoriteStatus;
        this.highAge = bookDetailResult.highAge;
        this.lowAge = bookDetailResult.lowAge;
        this.status = bookDetailResult.status;
        this.summary = bookDetailResult.summary;
        this.tags = bookDetailResult.tags;
        this.totalChapter = bookDetailResult.totalChapter;
        this.coverPath = bookDetailResult.bookCoverUrl;
        this.cacheStatus = IS_DOWNLOADED;
        mChapterDownloadBeans = new ArrayList<>();
    }

    /**
     * The superclass constructor has to consume exactly the inherited fields super.writeToParcel
     * wrote, or the reads in CREATOR would start at the wrong position.
     */
    public BookDownloadBean(Parcel in, String coverPath, List<ChapterDownloadBean> chapterDownloadBeans, int cacheStatus) {
        super(in);
        this.coverPath = coverPath;
        this.mChapterDownloadBeans = chapterDownloadBeans;
        this.cacheStatus = cacheStatus;
    }

    public BookDownloadBean(String coverPath, List<ChapterDownloadBean> chapterDownloadBeans, int cacheStatus) {
        this.coverPath = coverPath;
        this.mChapterDownloadBeans = chapterDownloadBeans;
        this.cacheStatus = cacheStatus;
    }

    /**
     * Reverses the copy constructor with two differences: bookCoverUrl is taken from coverPath, so
     * a stored cover path replaces the remote URL, and chapterDetailResults is a new empty list
     * rather than this book's chapters.
     */
    public ResultFactory.GetBookDetailResult newInstanceOfBookDetail() {
        ResultFactory.GetBookDetailResult bookDetailResult = new ResultFactory.GetBookDetailResult();
        bookDetailResult.author = this.author;
        bookDetailResult.bookCoverUrl = this.coverPath;
        bookDetailResult.bookId = this.bookId;
        bookDetailResult.bookName = this.bookName;
        bookDetailResult.categoryId = this.categoryId;
        bookDetailResult.chapterDetailResults = new ArrayList<>();
        bookDetailResult.chargeType = this.chargeType;
        bookDetailResult.createTime = this.createTime;
        bookDetailResult.description = this.description;
        bookDetailResult.favoriteStatus = this.favoriteStatus;
        bookDetailResult.highAge = this.highAge;
        bookDetailResult.lowAge = this.lowAge;
        bookDetailResult.status = this.status;
        bookDetailResult.summary = this.summary;
        bookDetailResult.tags = this.tags;
        bookDetailResult.totalChapter = this.totalChapter;

        return bookDetailResult;
    }

    public List<ChapterDownloadBean> getChapterDownloadBeans() {
        return mChapterDownloadBeans;
    }

    public void setChapterDownloadBeans(List<ChapterDownloadBean> chapterDownloadBeans) {
        this.mChapterDownloadBeans = chapterDownloadBeans;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCacheStatus() {
        // the first chapter that is downloading or paused decides the status, otherwise the book counts as downloaded
        for (ChapterDownloadBean chapterDownloadBean : mChapterDownloadBeans) {
            // Example: chapter statuses 0, 200, 100 return 200, because the paused chapter comes
            // before the downloading one. Storing ChapterDownloadBean's constants in this book's
            // field works because both classes use the values 0, 100 and 200.
            if (chapterDownloadBean.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADING) {
                cacheStatus = ChapterDownloadBean.IS_DOWNLOADING;
                return cacheStatus;
            } else if (chapterDownloadBean.getCacheStatus() == ChapterDownloadBean.IS_PAUSING) {
                cacheStatus = ChapterDownloadBean.IS_PAUSING;
                return cacheStatus;
            }
        }

        // Also reached for an empty list, so a book with no chapter entries reports downloaded; a
        // null list throws NullPointerException in the loop above.
        cacheStatus = IS_DOWNLOADED;
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    /**
     * The inherited fields come first, then the cover path, the chapter download list and the
     * status, which CREATOR reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(coverPath);
        dest.writeTypedList(mChapterDownloadBeans);
        dest.writeInt(cacheStatus);
    }

    public static final Creator<BookDownloadBean> CREATOR = new Creator<BookDownloadBean>() {
        @Override
        public BookDownloadBean createFromParcel(Parcel in) {
            // The null, null and 0 are placeholders; the three reads below overwrite them.
            BookDownloadBean bean = new BookDownloadBean(in, null, null, 0);
            bean.coverPath = in.readString();
            // A list written as null by writeTypedList comes back null here, so a null chapter
            // list stays null across the round trip.
            bean.mChapterDownloadBeans = in.createTypedArrayList(ChapterDownloadBean.CREATOR);
            bean.cacheStatus = in.readInt();
            return bean;
        }

        @Override
        public BookDownloadBean[] newArray(int size) {
            return new BookDownloadBean[size];
        }
    };
}
