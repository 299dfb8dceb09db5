/*
 * Wraps content with a network error page that sits in a ViewStub until first needed. `initViews`
 * adds the stub as a child when the layout is constructed. The first `set404Visiable(true)`
 * inflates it and wires the refresh button, and each call with true shows the page and raises it
 * above the other children. A call with false hides it. The button reads `refreshListener` at
 * click time, so the listener may be set before or after the page is inflated.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallenia.yzmfxs.R;

import app.util.Logger2;

public class NoNetFrameLayout extends FrameLayout {
    public Context context;
    public ViewStub errorStub;
    /**
     * Null until the page is first shown. After that it is reused.
     */
    public View error404View;
    /**
     * True while the error page is visible.
     */
    public boolean is404Showing;
    public RefreshListener refreshListener;
    public NoNetFrameLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NoNetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NoNetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 显示或隐藏网络错误页
     */
    public void set404Visiable(boolean visiable) {
        if (visiable){
            is404Showing = true;
            if (error404View == null) {
                // A ViewStub can be inflated only once because it removes itself from its parent,
                // and the null check keeps this to the first show.
                error404View = errorStub.inflate();
                View errorButton = error404View.findViewById(R.id.btn_refresh);
                errorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefreshListener listener = NoNetFrameLayout.getRefreshListener(NoNetFrameLayout.this);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                });
            }
            error404View.setVisibility(View.VISIBLE);
            // Children from XML are added after the constructor's stub, so they draw over it.
            // Moving the page to the end of the child list puts it on top.
            bringChildToFront(error404View);
        } else {
            // Hiding before the first show does nothing, because there is no page to hide.
            if (error404View != null && error404View.getVisibility() != View.GONE) {
                error404View.setVisibility(View.GONE);

                if (is404Showing) {
                    is404Showing = false;
                }
            }
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    public final void initViews() {
        Logger2.log("bobge", "NoNetFrameLayout init");
        if (errorStub == null){
            // The root of `layout_error_view` must itself be a ViewStub for this cast to work.
            errorStub = (ViewStub) LayoutInflater.from(context).inflate(R.layout.layout_error_view, null, false);
            addView(errorStub);
        }
    }

    /**
     * Gives the click handler the listener as it stands at click time.
     */
    public static RefreshListener getRefreshListener(NoNetFrameLayout layout) {
        return layout.refreshListener;
    }


    public interface RefreshListener {
        void onRefresh();
    }
}
