/*
 * Holds the plain classes that Gson fills from the "result" part of each server response, one
 * nested class per response shape. Field names must match the JSON keys exactly, so renaming a
 * field silently leaves it at null or 0. The book list rows share BaseBook, and the subclasses
 * differ only by name. The detail, chapter and account classes are also Parcelable, so they can
 * travel in Intents and Bundles.
 */
package com.talvevo.fairytale.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Groups the "result" objects of the server responses; the BeanFactory beans hold one of these as
 * their result. Field names are the JSON keys (Gson maps them by name).
 */
public class ResultFactory {

    /**
     * Common part of the book rows shown by the album grid and linear binders.
     */
    public static class BaseBook {
        public String bookId;
        public String bookName;
        /**
         * bookCoverUrl and coverUrl are separate JSON keys. Gson fills whichever one the response
         * carries and leaves the other null.
         */
        public String bookCoverUrl;
        public String coverUrl;
        public String summary;
        /**
         * totalChapter and totalChapters are likewise separate keys. The one absent from the JSON
         * stays 0, so readers must pick the key their endpoint sends.
         */
        public int totalChapter;
        public int totalChapters;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookCoverUrl() {
            return bookCoverUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getSummary() {
            return summary;
        }

        public int getTotalChapter() {
            return totalChapter;
        }

        public int getTotalChapters() {
            return totalChapters;
        }
    }

    /**
     * Book row of the home page and of search results.
     */
    public static class Book extends BaseBook {
    }

    /**
     * Book row of the category, mark and recommend lists.
     */
    public static class Object extends BaseBook {
    }

    /**
     * Play history row; playId is the key for deleting it.
     */
    public static class HistoryResult extends BaseBook {
        /**
         * Filled only when the JSON has a "playId" key; otherwise it is null.
         */
        public String playId;

        public String getPlayId() {
            return playId;
        }
    }

    /**
     * Login response; both values are copied from the JSON keys of the same names with no checks.
     */
    public static class LoginResult {
        public String accountId;
        public String token;

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * Account profile, Gson-filled and Parcelable, so it can be handed to another screen as one
     * extra.
     */
    public static class GetAccountInfoResult implements Parcelable {
        public String accountId;
        public String mobile;
        public String nickname;
        public String headImg;
        public String babySex;
        public String babyBirthday;
        public String autograph;
        public String accountType;
        public int vipExpireDays;
        public String inviteCode;
        public String inviteUrl;
        public String shareUrl;

        /**
         * The public no-arg constructor lets Gson and callers build an empty instance, while the
         * Parcel constructor stays protected.
         */
        public GetAccountInfoResult() {
        }

        /**
         * Reads eight strings, one int and then three strings. The order must match writeToParcel
         * field for field, or every later value shifts.
         */
        protected GetAccountInfoResult(Parcel in) {
            accountId = in.readString();
            mobile = in.readString();
            nickname = in.readString();
            headImg = in.readString();
            babySex = in.readString();
            babyBirthday = in.readString();
            autograph = in.readString();
            accountType = in.readString();
            // vipExpireDays is the only int. Reading it with readString, or out of place, would
            // break every field after it.
            vipExpireDays = in.readInt();
            inviteCode = in.readString();
            inviteUrl = in.readString();
            shareUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountId);
            dest.writeString(mobile);
            dest.writeString(nickname);
            dest.writeString(headImg);
            dest.writeString(babySex);
            dest.writeString(babyBirthday);
            dest.writeString(autograph);
            dest.writeString(accountType);
            // Written at the same position the Parcel constructor reads it.
            dest.writeInt(vipExpireDays);
            dest.writeString(inviteCode);
            dest.writeString(inviteUrl);
            dest.writeString(shareUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Parcel and Intent extras to rebuild the object; the name CREATOR is required.
         */
        public static final Creator<GetAccountInfoResult> CREATOR = new Creator<GetAccountInfoResult>() {
            @Override
            public GetAccountInfoResult createFromParcel(Parcel in) {
                return new GetAccountInfoResult(in);
            }

            @Override
            public GetAccountInfoResult[] newArray(int size) {
                return new GetAccountInfoResult[size];
            }
        };

        public String getAccountId() {
            return accountId;
        }

        /**
         * Setters exist only for the editable profile fields. accountType, vipExpireDays and the
         * invite and share fields have getters only, though they stay public fields.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getBabySex() {
            return babySex;
        }

        public void setBabySex(String babySex) {
            this.babySex = babySex;
        }

        public String getBabyBirthday() {
            return babyBirthday;
        }

        public void setBabyBirthday(String babyBirthday) {
            this.babyBirthday = babyBirthday;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getAccountType() {
            return accountType;
        }

        public int getVipExpireDays() {
            return vipExpireDays;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    /**
     * Three home page sections. Any list is null when its key is missing from the JSON, so callers
     * must check before iterating.
     */
    public static class GetHomePageBookListResult {
        public List<Book> hotBooks;
        public List<Book> newBooks;
        public List<Book> freeBooks;

        public List<Book> getHotBooks() {
            return hotBooks;
        }

        public List<Book> getNewBooks() {
            return newBooks;
        }

        public List<Book> getFreeBooks() {
            return freeBooks;
        }
    }

    /**
     * Book detail with its chapters. BookDownloadBean extends it and copies the fields directly.
     */
    public static class GetBookDetailResult implements Parcelable {
        /**
         * All descriptive fields are strings as the server sends them, including the ages, status,
         * dates and tags.
         */
        public String bookId;
        public String bookName;
        public String bookCoverUrl;
        public String author;
        public String description;
        public String summary;
        public String categoryId;
        public String chargeType;
        public String createTime;
        public String favoriteStatus;
        public String highAge;
        public String lowAge;
        public String status;
        public String tags;
        public int totalChapter;
        /**
         * Holds the book's chapters. It travels through writeTypedList and createTypedArrayList,
         * so each element uses ChapterDetailResults' own Parcelable code.
         */
        public List<ChapterDetailResults> chapterDetailResults;
        public String nickname;
        public int totalChapters;

        public GetBookDetailResult() {
        }

        /**
         * Reads fourteen strings, an int, the chapter list, a string and a final int. Any new
         * field must go into both methods at the same position.
         */
        protected GetBookDetailResult(Parcel in) {
            bookId = in.readString();
            bookName = in.readString();
            bookCoverUrl = in.readString();
            author = in.readString();
            description = in.readString();
            summary = in.readString();
            categoryId = in.readString();
            chargeType = in.readString();
            createTime = in.readString();
            favoriteStatus = in.readString();
            highAge = in.readString();
            lowAge = in.readString();
            status = in.readString();
            tags = in.readString();
            totalChapter = in.readInt();
            // A list written as null comes back as null, and an empty list comes back as empty.
            chapterDetailResults = in.createTypedArrayList(ChapterDetailResults.CREATOR);
            nickname = in.readString();
            totalChapters = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookId);
            dest.writeString(bookName);
            dest.writeString(bookCoverUrl);
            dest.writeString(author);
            dest.writeString(description);
            dest.writeString(summary);
            dest.writeString(categoryId);
            dest.writeString(chargeType);
            dest.writeString(createTime);
            dest.writeString(favoriteStatus);
            dest.writeString(highAge);
            dest.writeString(lowAge);
            dest.writeString(status);
            dest.writeString(tags);
            dest.writeInt(totalChapter);
            // Writes a length prefix, then each chapter through its own writeToParcel.
            dest.writeTypedList(chapterDetailResults);
            dest.writeString(nickname);
            dest.writeInt(totalChapters);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GetBookDetailResult> CREATOR = new Creator<GetBookDetailResult>() {
            @Override
            public GetBookDetailResult createFromParcel(Parcel in) {
                return new GetBookDetailResult(in);
            }

            @Override
            public GetBookDetailResult[] newArray(int size) {
                return new GetBookDetailResult[size];
            }
        };

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookCoverUrl() {
            return bookCoverUrl;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getSummary() {
            return summary;
        }

        public String getFavoriteStatus() {
            return favoriteStatus;
        }

        /**
         * The only setter in this class, so favoriteStatus can be changed on the same instance
         * after the book is loaded.
         */
        public void setFavoriteStatus(String favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }

        public int getTotalChapter() {
            return totalChapter;
        }

        public List<ChapterDetailResults> getChapterDetailResults() {
            return chapterDetailResults;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTotalChapters() {
            return totalChapters;
        }
    }

    /**
     * One chapter: playlist entry, search hit and download unit. isFree is "YES" or "NO"; an empty
     * url is fetched from the play endpoint before playing.
     */
    public static class ChapterDetailResults implements Parcelable {
        /**
         * Every field is a String, including the numeric-looking playTime, playCount, size and
         * sort, so comparing or summing them needs parsing first.
         */
        public String chapterId;
        public String bookId;
        public String bookName;
        public String name;
        public String coverUrl;
        public String url;
        public String isFree;
        public String playTime;
        public String isDownload;
        public String playCount;
        public String size;
        public String sort;
        public String createTime;

        public ChapterDetailResults() {
        }

        /**
         * Reads thirteen strings in the same order writeToParcel writes them.
         */
        protected ChapterDetailResults(Parcel in) {
            chapterId = in.readString();
            bookId = in.readString();
            bookName = in.readString();
            name = in.readString();
            coverUrl = in.readString();
            url = in.readString();
            isFree = in.readString();
            playTime = in.readString();
            isDownload = in.readString();
            playCount = in.readString();
            size = in.readString();
            sort = in.readString();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chapterId);
            dest.writeString(bookId);
            dest.writeString(bookName);
            dest.writeString(name);
            dest.writeString(coverUrl);
            dest.writeString(url);
            dest.writeString(isFree);
            dest.writeString(playTime);
            dest.writeString(isDownload);
            dest.writeString(playCount);
            dest.writeString(size);
            dest.writeString(sort);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChapterDetailResults> CREATOR = new Creator<ChapterDetailResults>() {
            @Override
            public ChapterDetailResults createFromParcel(Parcel in) {
                return new ChapterDetailResults(in);
            }

            @Override
            public ChapterDetailResults[] newArray(int size) {
                return new ChapterDetailResults[size];
            }
        };

        public String getChapterId() {
            return chapterId;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The only setter, so a url fetched after loading can be stored on this same object, and
         * writeToParcel then carries it.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getPlayTime() {
            return playTime;
        }
    }

    /**
     * Search hits in two lists: whole books as Book rows and single chapters as
     * ChapterDetailResults. Either list can be null if its key is missing.
     */
    public static class SearchResult {
        public List<Book> bookDetailResults;
        public List<ChapterDetailResults> chapterDetailResults;

        public List<Book> getBookDetailResults() {
            return bookDetailResults;
        }

        public List<ChapterDetailResults> getChapterDetailResults() {
            return chapterDetailResults;
        }
    }

    /**
     * One category entry; categoryId is the key and categoryName the display text.
     */
    public static class GetCategoryListResult {
        public String categoryId;
        public String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * One page of a book list; the rows are under the key "object".
     */
    public static class GetCategoryBookListResult {
        /**
         * Inside ResultFactory the name Object means the nested ResultFactory.Object, not
         * java.lang.Object. So this list holds BaseBook rows that Gson builds from the "object"
         * key.
         */
        public List<Object> object;

        public List<Object> getObject() {
            return object;
        }
    }

    /**
     * History split into two lists from separate JSON keys; either can be null.
     */
    public static class GetHistoryListResult {
        public List<HistoryResult> todayRecordList;
        public List<HistoryResult> weekRecordList;

        public List<HistoryResult> getTodayRecordList() {
            return todayRecordList;
        }

        public List<HistoryResult> getWeekRecordList() {
            return weekRecordList;
        }
    }

    /**
     * amount and status are kept as the strings the server sends.
     */
    public static class OrderResult {
        public String orderId;
        public String amount;
        public String status;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Prices are strings, so they are shown as sent and need parsing before any arithmetic.
     */
    public static class GetPackageListResult {
        public String productId;
        public String productName;
        public String price;
        public String discountPrice;
        public String tag;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * App base info: latest version, hot search words, home banners and the register message.
     */
    public static class BaseInfoResult {
        /**
         * Nested objects are parsed into the BaseInfoFactory classes, and null when their key is
         * absent.
         */
        public BaseInfoFactory.VersionInfoVo versionInfoVo;
        public List<String> hotSearchList;
        public List<BaseInfoFactory.BannerInfoResult> bannerInfoResults;
        public String registerMessage;

        public BaseInfoFactory.VersionInfoVo getVersionInfoVo() {
            return versionInfoVo;
        }

        public List<String> getHotSearchList() {
            return hotSearchList;
        }

        public List<BaseInfoFactory.BannerInfoResult> getBannerInfoResults() {
            return bannerInfoResults;
        }

        public String getRegisterMessage() {
            return registerMessage;
        }
    }

    /**
     * Payment order: payInfo is the Alipay order string, or for WeChat a JSON text with the
     * request fields.
     */
    public static class submitOrderResult {
        /**
         * The class name starts in lower case, and Gson does not care about it; only the field
         * name payInfo must match the JSON.
         */
        public String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }

    /**
     * Element of the "our apps" list: name and icon shown by MoreAppFragment.
     */
    public static class GetOurAppResult {
        /**
         * Both values come straight from the JSON keys of the same names.
         */
        public String appName;
        public String appIcon;

        public String getAppName() {
            return appName;
        }

        public String getAppIcon() {
            return appIcon;
        }
    }

    /**
     * Result of the version-info bean; nothing reads its fields.
     */
    public static class GetVersionInfoResult {
    }
}
