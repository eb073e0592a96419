/*
 * Parcelable holder of one sentence's audio path, which carries only Senvoice through a Parcel.
 */
package com.zenreren.klgcourseware.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sentence of a usage practice; Senvoice is its demonstration audio, relative to the media URL.
 */
public class WordPracticeModel implements Parcelable {
    private String Senvoice;

    public String getSenvoice() {
        return Senvoice;
    }

    /**
     * Reads fields in the order writeToParcel writes them. With only Senvoice that is one string,
     * so a field added to one method must be added at the same place in the other.
     */
    protected WordPracticeModel(Parcel in) {
        Senvoice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Senvoice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WordPracticeModel> CREATOR = new Creator<WordPracticeModel>() {
        @Override
        public WordPracticeModel createFromParcel(Parcel in) {
            return new WordPracticeModel(in);
        }

        @Override
        public WordPracticeModel[] newArray(int size) {
            return new WordPracticeModel[size];
        }
    };
}
