// Stand-in for AAChartCore-Kotlin's AADataLabels, written from the app's one caller: the data
// labels option of a series (the stand-in draws no data labels).
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AADataLabels {
    public AADataLabels enabled(boolean prop) {
        return this;
    }
}
