// Stand-in for PhotoView (com.bm.library): an ImageView that, once enable()d, zooms with a pinch
// or a double tap and pans while zoomed; a single tap still performs its click. It hands on to
// PictureSelector's PhotoView, zoom off until enable().
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }
}
