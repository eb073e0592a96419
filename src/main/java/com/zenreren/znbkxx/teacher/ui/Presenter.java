package com.zenreren.znbkxx.teacher.ui;

import android.view.View;

/**
 * Click handler a data-bound layout or dialog hands its clicks to: onClick for the tapped or
 * confirming view, onCancel for the cancelling one.
 */
public interface Presenter {
    void onClick(View view);

    void onCancel(View view);
}
