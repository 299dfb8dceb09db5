/*
 * Feeds the boys' book-city list. Row 0 holds a tab bar over a two-column grid, and each later row
 * shows one book from mBookDataList. setChoiceDataList appends books and refreshes.
 * setRecommDataList, setScoreDataList and setEndDataList only store the three tab lists; row 0
 * hands them to a HotAdapter when it is bound and again when a tab is clicked. Taps on a book row
 * or a grid cell open that book through BookReaderLauncher.
 */
package com.dalnora.pack.fragment.bookcitynew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dalnora.pack.view.BoyNavigationView;
import com.dallenia.yzmfxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城男生列表
 */
public class BoyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoBannerAdapter";
    public static final int
            choice_type = 2,
            top_type = 0;

    /**
     * Set by the constructor; if it is null, onCreateViewHolder falls back to the parent's context
     * before inflating.
     */
    private Context mContext;
    private boolean isAutoPlay = true;
    /**
     * Books for the rows after row 0. This list is only ever appended to, so paging calls add to
     * the end.
     */
    private List<BookDetailEntry> mBookDataList = new ArrayList<>();
    /**
     * Lists behind the three tabs, in tab order 0, 1 and any other index. Each is replaced only by
     * a non-empty list.
     */
    private List<BookDetailEntry> mRecommSkitsBean = new ArrayList<>();
    private List<BookDetailEntry> mScoreSkitsBean = new ArrayList<>();
    private List<BookDetailEntry> mEndSkitsBean = new ArrayList<>();

    public BoyListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 精选书籍
     */
    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView content, choice_title, score_tv, text_count;
        public TextView red_tv;

        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            choice_img = itemView.findViewById(R.id.choice_img);
            choice_title = itemView.findViewById(R.id.title_view);
            score_tv = itemView.findViewById(R.id.score_tv);
            content = itemView.findViewById(com.dallenia.yzmfxs.R.id.content);
            text_count = itemView.findViewById(R.id.text_count);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }

    private void handChoiceView(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        // Row 0 is the tabs, so row position p shows book p - 1: row 1 shows book 0. With 10
        // books, getItemCount gives 11 rows and the last row, 10, shows book 9.
        BookDetailEntry choiceBean = mBookDataList.get(position - 1);
        String cover = choiceBean.getCover();
        ImageLoaderUtil.load(choiceHolder.choice_img, cover);

        // When AppConfigManager.versionCode is 1 the red-packet line is hidden; its text is still
        // set below either way.
        if (AppConfigManager.versionCode == 1) {
            choiceHolder.red_tv.setVisibility(View.GONE);
        } else {
            choiceHolder.red_tv.setVisibility(View.VISIBLE);
        }

        String text = RedPacketHtmlUtils.getPendingRedPacketText(choiceBean.getUnclaimed_chapter_num());
        choiceHolder.red_tv.setText(Html.fromHtml(text));

        choiceHolder.choice_title.setText("" + choiceBean.getBook_name());
        choiceHolder.score_tv.setText(choiceBean.getBook_score() + "分");
        choiceHolder.content.setText(choiceBean.getBrief());
        // Status 1 shows the finished label with a word count, and any other status shows the
        // ongoing label. Counts of 10000 or more are shown in units of ten thousand using integer
        // division, so 253000 words gives 25 and 9800 words stays 9800.
        if (choiceBean.getStatus() == 1) {

            String wordcont1 = "字";
            if (choiceBean.getWords() >= 10000) {
                wordcont1 = "万字";
            } else {
                wordcont1 = "字";
            }
            int words = 0;
            if (choiceBean.getWords() >= 10000) {
                words = choiceBean.getWords() / 10000;
            } else {
                words = choiceBean.getWords();
            }
            choiceHolder.text_count.setText("完结 :" + words + wordcont1);
        } else {
            choiceHolder.text_count.setText("连载中");
        }

        // The listener captures this row's book, so a recycled holder gets a new listener on each
        // bind.
        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(mContext,  choiceBean);
            }
        });
    }

    /**
     * 精选顶部
     */
    public final class TopHolder extends RecyclerView.ViewHolder {
        public BoyNavigationView top_view;
        public RecyclerView book_list;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            top_view = itemView.findViewById(R.id.top_view);
            book_list = itemView.findViewById(R.id.book_list);
        }
    }

    private void handTopView(RecyclerView.ViewHolder holder) {
        TopHolder topHolder = (TopHolder) holder;
        BoyNavigationView tabView = topHolder.top_view;
        // Each bind of row 0 builds a fresh grid layout and HotAdapter, so the tab listener below
        // always drives the adapter that is now attached.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        topHolder.book_list.setLayoutManager(manager);
        topHolder.book_list.setItemAnimator(null);

        HotAdapter hotAdapter = new HotAdapter(mContext);
        topHolder.book_list.setAdapter(hotAdapter);

        // Binding always resets the bar to tab 0 and the grid to the recommended list.
        tabView.selectTab(0);
        hotAdapter.setChoiceDataList(mRecommSkitsBean);
        hotAdapter.notifyDataSetChanged();

        tabView.setOnItemClickListener(new BoyNavigationView.TabClickListener() {
            @Override
            public void onClick(int index) {
                // The lists are read when the tab is clicked, so data stored by the setters after
                // binding shows up on the next click. An empty list leaves the grid on the
                // previous tab's books, because HotAdapter ignores empty input.
                if (index == 0) {
                    hotAdapter.setChoiceDataList(mRecommSkitsBean);
                } else if (index == 1) {
                    hotAdapter.setChoiceDataList(mScoreSkitsBean);
                } else {
                    hotAdapter.setChoiceDataList(mEndSkitsBean);
                }
                hotAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        // Any exception while binding is logged with its message, and the row keeps whatever was
        // set before the failure.
        try {
            if (position == 0) {
                handTopView(holder);
            } else {
                handChoiceView(holder, position);
            }
        } catch (Exception e) {
            Logger2.log(TAG, "TreeTaskAdapter error=" + e.getMessage());
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // getItemViewType only returns top_type or choice_type, so one of these two branches
        // builds each holder.
        if (viewType == top_type) {
            View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_boy_top, parent, false);
            return new TopHolder(adview);
        } else if (viewType == choice_type) {
            View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_skits_logo, parent, false);
            return new ChoiceHolder(adview);
        }


        return null;
    }

    /**
     * Appends rather than replaces; an empty list adds nothing but still refreshes. The argument
     * must not be null, since size() is called on it.
     */
    public void setChoiceDataList(List<BookDetailEntry> choiceSkitsBean) {
        Logger2.log(TAG, "videoDataList.size()= " + choiceSkitsBean.size());
        if (choiceSkitsBean.size() > 0) {
            mBookDataList.addAll(choiceSkitsBean);
        }
        notifyDataSetChanged();
    }


    /**
     * Stores the list for tabs past index 1 without refreshing. It is read at the next bind of row
     * 0 or the next tab click.
     */
    public void setEndDataList(List<BookDetailEntry> endSkitsBean) {
        if (endSkitsBean.size() > 0) {
            mEndSkitsBean.clear();
            mEndSkitsBean.addAll(endSkitsBean);
        }

    }

    /**
     * Stores the tab-0 list without refreshing. getItemCount counts row 0 once this list is
     * non-empty, so the new row appears at the next refresh.
     */
    public void setRecommDataList(List<BookDetailEntry> recommSkitsBean) {

        if (recommSkitsBean.size() > 0) {
            mRecommSkitsBean.clear();
            mRecommSkitsBean.addAll(recommSkitsBean);
        }

    }

    /**
     * Stores the tab-1 list. Like the other tab setters, it keeps the old contents when given an
     * empty list.
     */
    public void setScoreDataList(List<BookDetailEntry> scoreSkitsBean) {
        if (scoreSkitsBean.size() > 0) {
            mScoreSkitsBean.clear();
            mScoreSkitsBean.addAll(scoreSkitsBean);
        }

    }

    @Override
    public int getItemCount() {
        // The tabs row comes first once books or recommended books are set.
        return mBookDataList.isEmpty() && mRecommSkitsBean.isEmpty() ? 0 : mBookDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return top_type;
        } else {
            return choice_type;
        }
    }


}
