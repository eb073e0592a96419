// Stand-in for AndroidAutoSize's CancelAdapt: marks an activity that keeps the system density (no
// screen adaptation; this stand-in adapts no screen at all).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
