// Stand-in for SmartRefreshLayout 1.x: called when the list is pulled up at its end (or autoLoadMore()).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
