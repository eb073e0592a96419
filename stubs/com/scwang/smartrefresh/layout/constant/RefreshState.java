// Stand-in for SmartRefreshLayout 1.1's RefreshState: the states SmartRefreshLayout passes through
// and reports to its header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
