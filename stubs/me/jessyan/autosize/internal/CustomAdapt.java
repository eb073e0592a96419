// Stand-in for AndroidAutoSize's CustomAdapt: an activity's own design size (width- or
// height-based, in dp) for screen adaptation; this stand-in does not adapt density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
