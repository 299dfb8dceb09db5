package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.legado.app.databinding.ViewBookPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's page: one ViewBookPageBinding. A tap on the left third turns back, on the right
 * third forward; a chapter's text is cut into pages that fit the view.
 */
public class ReadView extends FrameLayout {
    public interface CallBack {
        void onPageTurn(boolean next);
    }

    private final ViewBookPageBinding page;
    private CallBack callBack;

    public ReadView(Context context) {
        this(context, null);
    }

    public ReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        page = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ViewBookPageBinding getPage() {
        return page;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && callBack != null) {
            float third = getWidth() / 3f;
            if (event.getX() < third) {
                callBack.onPageTurn(false);
            } else if (event.getX() > 2 * third) {
                callBack.onPageTurn(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The text cut into pages of as many lines as the view (or, before layout, the screen) holds. */
    public List<String> paginate(String text) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        width -= page.contentTextView.getPaddingLeft() + page.contentTextView.getPaddingRight();
        StaticLayout layout = StaticLayout.Builder
                .obtain(text, 0, text.length(), page.contentTextView.getPaint(), Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        int lineHeight = Math.max(1, page.contentTextView.getLineHeight());
        // The header and footer rows take two lines of the page.
        int linesPerPage = Math.max(1, height / lineHeight - 2);
        List<String> pages = new ArrayList<>();
        for (int first = 0; first < layout.getLineCount(); first += linesPerPage) {
            int last = Math.min(layout.getLineCount(), first + linesPerPage) - 1;
            pages.add(text.substring(layout.getLineStart(first), layout.getLineEnd(last)));
        }
        if (pages.isEmpty()) {
            pages.add(text);
        }
        return pages;
    }
}
