// Stand-in for SmartRefreshLayout 1.x: holds one content view; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading, noMoreData;
    private float downY;
    private final int pullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 6;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Starts a refresh at once: calls onRefresh (and lets the list load more again). */
    public boolean autoRefresh() {
        if (refreshListener == null) {
            return false;
        }
        loading = false;
        noMoreData = false;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading the next page at once: calls onLoadMore, unless a load runs or there is no more data. */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || loading || noMoreData) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends the refresh; the list may load more again. */
    @Override
    public RefreshLayout finishRefresh() {
        loading = false;
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Ends loading; no load-more happens until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content == null) {
                return false;
            }
            return dy > pullDistance && !content.canScrollVertically(-1)
                    || dy < -pullDistance && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance) {
                autoRefresh();
            } else if (dy < -pullDistance) {
                autoLoadMore();
            }
        }
        return action != MotionEvent.ACTION_CANCEL;
    }
}
