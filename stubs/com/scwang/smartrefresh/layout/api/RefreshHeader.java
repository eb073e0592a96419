// Stand-in for SmartRefreshLayout 1.1's RefreshHeader: a view SmartRefreshLayout shows above its
// content while pulling / refreshing and tells of state changes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh ends; returns how many ms the layout waits before hiding the header. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
