// Stand-in for AAChartCore-Kotlin's AADataLabels, written from the app's one caller: whether a
// series shows data labels.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AADataLabels {
    public boolean enabled = true;

    public AADataLabels enabled(boolean prop) {
        enabled = prop;
        return this;
    }
}
