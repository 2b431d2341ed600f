/*
 * Carries one feedback category between screens as a Parcelable. It writes and reads its two
 * strings in a fixed order, and CREATOR rebuilds it from a Parcel.
 */
package com.talvevo.fairytale.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feedback category: type is sent to the server, title is shown.
 */
public class FeedbackBean implements Parcelable {
    public String type;
    public String title;

    public FeedbackBean(String type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Reads type and then title, the same order writeToParcel writes them. Swapping either side
     * would exchange the two values.
     */
    protected FeedbackBean(Parcel in) {
        type = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public
     * static and be named CREATOR.
     */
    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new FeedbackBean(in);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
