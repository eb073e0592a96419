// Stand-in for LoadSir 1.3's Transport: lets the caller adjust a callback's view (LoadService.setCallBack).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
