package com.zenreren.klgcourseware.base;

import android.content.Context;

/**
 * Base of the courseware presenters: keeps the context they were made with.
 */
public class BaseKlgPresenter {
    protected Context mContext;

    public BaseKlgPresenter(Context context) {
        this.mContext = context;
    }
}
