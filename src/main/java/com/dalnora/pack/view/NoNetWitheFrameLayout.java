/*
 * Wraps content with a white error page kept in a ViewStub until needed. The first
 * `set404Visiable(true)` inflates it, keeps its content block, retry button, message and back
 * button, and wires both buttons to listeners that are read at click time. Each later call with
 * true shows the page and puts it on top, and false hides it. `setMarginTopDimen` and
 * `setbackVisiable` act on inflated views, so they only take effect after the page has been shown
 * once.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallenia.yzmfxs.R;

import app.util.Logger2;

public class NoNetWitheFrameLayout extends FrameLayout {
    public Context context;
    public ViewStub errorStub;
    /**
     * Null until the first show. The four fields below are filled from it at the same time.
     */
    public View errorView;
    public LinearLayout contentLayout;
    public TextView retryButton,messageText;
    public ImageView backButton;
    public RefreshListener refreshListener;
    public BackListener backListener;

    public NoNetWitheFrameLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NoNetWitheFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NoNetWitheFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 显示或隐藏错误页
     */
    public void set404Visiable(boolean visiable) {
        if (visiable) {

            if (errorView == null) {

                // Inflation happens once, since a ViewStub removes itself from its parent on
                // `inflate`.
                errorView = errorStub.inflate();
                contentLayout = errorView.findViewById(R.id.ll_content);
                retryButton = errorView.findViewById(R.id.btn_refresh);
                messageText = errorView.findViewById(R.id.tv_message);
                backButton = errorView.findViewById(R.id.iv_back);
                backButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BackListener listener = NoNetWitheFrameLayout.getBackListener(NoNetWitheFrameLayout.this);
                        if (listener != null) {
                            listener.onBack();
                        }
                    }
                });

                retryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefreshListener listener = NoNetWitheFrameLayout.getRefreshListener(NoNetWitheFrameLayout.this);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                });
            }
            errorView.setVisibility(View.VISIBLE);
            // Moves the page to the end of the child list so it draws above content added from XML
            // after the constructor.
            bringChildToFront(errorView);
        } else {
            // Unlike `NoNetFrameLayout`, no showing flag is tracked here. The page's visibility is
            // the only state.
            if (errorView != null && errorView.getVisibility() != View.GONE) {
                errorView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns silently before the page exists. Otherwise it replaces the content block's params
     * with wrap-content ones, horizontally centered, so its parent must be a RelativeLayout.
     * `margin` is in pixels; with 40, the block sits 40 px below its parent's top.
     */
    public void setMarginTopDimen(int margin){
        if (contentLayout==null){
            return;
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.setMargins(0, margin, 0, 0);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.setLayoutParams(relativeParams);
    }


    /**
     * Calls made before the first show are dropped, not remembered.
     */
    public void setbackVisiable(boolean visiable){
        if (backButton==null){
            return;
        }
        if (visiable){
            backButton.setVisibility(VISIBLE);
        }else {
            backButton.setVisibility(GONE);
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setbackListener(BackListener backListener) {
        this.backListener = backListener;
    }


    /**
     * Adds the stub on every construction. The root of `layout_error_white_view` must be a
     * ViewStub for this cast.
     */
    public final void initView() {
        Logger2.log("bobge", "NoNetFrameLayout init");
        errorStub = (ViewStub) LayoutInflater.from(context).inflate(R.layout.layout_error_white_view, null, false);
        addView(errorStub);
    }

    public static RefreshListener getRefreshListener(NoNetWitheFrameLayout layout) {
        return layout.refreshListener;
    }

    public static BackListener getBackListener(NoNetWitheFrameLayout layout) {
        return layout.backListener;
    }


    public interface RefreshListener {
        void onRefresh();
    }
    /**
     * Called when the error page's back button is tapped.
     */
    public interface BackListener{
        void onBack();
    }
}
