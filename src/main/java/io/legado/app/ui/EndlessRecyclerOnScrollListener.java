/*
 * Calls onLoadMore once scrolling settles with the last item fully visible, but only if the latest
 * scroll moved toward the end (dy > 0). onScrolled records that direction, and
 * onScrollStateChanged reads it when the list goes idle.
 */
package io.legado.app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    //滚动状态改变
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires a LinearLayoutManager or one of its subclasses; any other manager makes this
        // cast throw.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当屏幕停止滚动，加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && isSlidingUpward) {
            onLoadMore();
        }
    }

    //是否上滑
    private boolean isSlidingUpward = false;

    //滚动时调用
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //当dy大于0时
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
