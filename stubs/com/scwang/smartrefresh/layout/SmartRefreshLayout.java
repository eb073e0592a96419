// Stand-in for SmartRefreshLayout 1.1's SmartRefreshLayout: a layout holding its content (and an
// optional RefreshHeader child). Pulling the content down past a threshold where it cannot scroll
// up starts a refresh, pulling up at the end starts a load-more (or call autoRefresh() /
// autoLoadMore()); the listeners run and finishRefresh() / finishLoadMore() end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves the content and header by translation, with no animation, and has no footer view.
 * SmartRefreshLayout itself animates these moves and shows a RefreshFooter for load-more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private RefreshHeader header;
    private View content;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int defaultThreshold;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                ((LayoutParams) child.getLayoutParams()).gravity = android.view.Gravity.TOP;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(content != null ? content.getTranslationY() : 0);
    }

    // ---- gestures ----

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    private int threshold() {
        int height = header != null ? header.getView().getHeight() : 0;
        return height > 0 ? height : defaultThreshold;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None) break;
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && canLoadMore() && !canScroll(1)) {
                    dragging = true;
                }
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0) {
                    notifyStateChanged(offset >= threshold() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    notifyStateChanged(-offset >= threshold() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveTo(Math.max(-2 * threshold(), Math.min(2 * threshold(), offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                RefreshState released = state;
                notifyStateChanged(RefreshState.None);
                moveTo(0);
                if (released == RefreshState.ReleaseToRefresh) autoRefresh();
                else if (released == RefreshState.ReleaseToLoad) autoLoadMore();
                return true;
        }
        return true;
    }

    private void moveTo(float offset) {
        if (content != null) content.setTranslationY(offset);
        if (header != null) header.getView().setTranslationY(offset - header.getView().getHeight());
    }

    private void notifyStateChanged(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, oldState, newState);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null || enableLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh now (as a completed pull would): state Refreshing, then the refresh listener. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        noMoreData = false;
        // Unlike the library, which animates the header through its pull and release states before
        // it reaches Refreshing, this goes straight from None to Refreshing and calls the listener
        // within the same call.
        notifyStateChanged(RefreshState.Refreshing);
        moveTo(header != null ? header.getView().getHeight() : 0);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more now (as a completed pull-up would): state Loading, then the load-more listener. */
    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) return false;
        notifyStateChanged(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) return this;
        notifyStateChanged(RefreshState.RefreshFinish);
        int delay = header != null ? header.onFinish(this, true) : 0;
        handler.postDelayed(() -> {
            if (state != RefreshState.RefreshFinish) return;
            moveTo(0);
            notifyStateChanged(RefreshState.None);
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state != RefreshState.Loading) return this;
        notifyStateChanged(RefreshState.LoadFinish);
        // With no footer there is no finish delay, so LoadFinish turns to None at once.
        notifyStateChanged(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }
}
