// Stand-in for the tag layout com.zhy.view.flowlayout (not served by any registry; the app calls a
// modified form of it): a FlowLayout of the adapter's tags with tag click and long-click
// listeners, and a limit to two rows while setLimit(true). isLimit() tells whether the limit is on,
// isOverFlow() whether the tags need more rows than the limit allows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private static final int LIMIT_ROWS = 2;
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onLongClickListener;
    private boolean limit = true;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnTagLongClickListener listener) {
        onLongClickListener = listener;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    public boolean isLimit() {
        return limit;
    }

    public boolean isOverFlow() {
        return rowCount > LIMIT_ROWS;
    }

    @Override
    protected int maxRows() {
        return limit ? LIMIT_ROWS : Integer.MAX_VALUE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            tag.setOnLongClickListener(v -> {
                if (onLongClickListener == null) return false;
                onLongClickListener.onTagLongClick(v, position);
                return true;
            });
            addView(tag);
        }
    }
}
