/*
 * Holds the word practice items of one expressiveness exercise so they can travel between Android
 * components as a Parcelable. writeToParcel writes the list as a typed list. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads the list back item by item with
 * WordPracticeModel.CREATOR.
 */
package com.zenreren.klgcourseware.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 表现力练习
 */
public class ExpressPracticeModel implements Parcelable {

    private List<WordPracticeModel> OneSentenceList;

    public List<WordPracticeModel> getOneSentenceList() {
        return OneSentenceList;
    }

    public void setOneSentenceList(List<WordPracticeModel> oneSentenceList) {
        OneSentenceList = oneSentenceList;
    }

    public ExpressPracticeModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.OneSentenceList);
    }


    /**
     * The field is always null when this constructor starts, so the check always creates a fresh
     * list. readTypedList then fills it in the order writeToParcel wrote the items.
     */
    protected ExpressPracticeModel(Parcel in) {
        if (this.OneSentenceList == null) {
            this.OneSentenceList = new ArrayList();
        }
        in.readTypedList(this.OneSentenceList, WordPracticeModel.CREATOR);
    }

    public static final Parcelable.Creator<ExpressPracticeModel> CREATOR = new Parcelable.Creator<ExpressPracticeModel>() {
        @Override
        public ExpressPracticeModel createFromParcel(Parcel source) {
            return new ExpressPracticeModel(source);
        }

        @Override
        public ExpressPracticeModel[] newArray(int size) {
            return new ExpressPracticeModel[size];
        }
    };

}
