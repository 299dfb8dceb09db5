/*
 * Feeds the book-city picks list. Row 0 is a banner paging through the hot books, row 1 shows book
 * 0 as a large entry with books 1 to 3 in three smaller slots, and each row p from 2 on shows book
 * p + 2. setChoiceDataList appends to the book list and setHotDataList replaces the banner list;
 * both refresh the view. onBindViewHolder picks a handler by position, and getItemCount only
 * includes row 1 once at least four books exist, so the fixed indexes in handSecondView are in
 * range.
 */
package com.dalnora.pack.fragment.bookcitynew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城精选列表：顶部轮播、第二项热门书籍、其余为精选书籍
 */
public class ChoiceItemLisrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoBannerAdapter";
    public static final int
            choice_type = 2,
            second_type = 1,
            top_type = 0;
    private Context mContext;
    /**
     * Read each time row 0 is bound, so a change made through setAutoPlay applies at that row's
     * next bind.
     */
    private boolean isAutoPlay = true;
    /**
     * Books for rows 1 onward: indexes 0 to 3 fill row 1, and the rest fill one row each.
     */
    private List<BookDetailEntry> mBookDataList = new ArrayList<>();
    /**
     * Banner pages for row 0; replaced only by a non-empty list.
     */
    private List<BookDetailEntry> mHotSkitsBean = new ArrayList<>();

    public ChoiceItemLisrAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public final class TopHolder extends RecyclerView.ViewHolder {
        public Banner video_banner;
        public IndicatorView indicator2;


        public TopHolder(@NonNull View itemView) {
            super(itemView);
            video_banner = itemView.findViewById(R.id.video_banner);

            indicator2 = itemView.findViewById(R.id.indicator2);
        }
    }


    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView choice_title, content, score_tv, text_count;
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

    public final class SecondHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the large entry's views plus the three small slot containers. Each slot's inner
         * views are looked up by setHotView at bind time.
         */
        public ImageView choice_img;
        public TextView choice_title, score_tv, content, text_count, red_tv;
        public RelativeLayout middle_item;
        public RelativeLayout hot_item1, hot_item2, hot_item3, top_view;

        public SecondHolder(@NonNull View itemView) {
            super(itemView);
            choice_img = itemView.findViewById(R.id.choice_img);
            choice_title = itemView.findViewById(R.id.title_view);
            middle_item = itemView.findViewById(R.id.middle_item);
            score_tv = itemView.findViewById(R.id.score_tv);
            content = itemView.findViewById(com.dallenia.yzmfxs.R.id.content);
            text_count = itemView.findViewById(R.id.text_count);
            red_tv = itemView.findViewById(R.id.red_tv);
            top_view = itemView.findViewById(R.id.top_view);
            hot_item1 = itemView.findViewById(R.id.hot_item1);
            hot_item2 = itemView.findViewById(R.id.hot_item2);
            hot_item3 = itemView.findViewById(R.id.hot_item3);
        }
    }

    private void handChoiceView(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        // Books 0 to 3 belong to row 1, so row p reads book p + 2. Row 2 shows book 4, and with 10
        // books the last row, 7, shows book 9.
        BookDetailEntry choiceBean = mBookDataList.get(position + 2);
        String cover = choiceBean.getCover();
        ImageLoaderUtil.load(choiceHolder.choice_img, cover);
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
        // Status 1 shows the finished label, with the count in units of ten thousand from 10000
        // up, so 125000 words shows 12. Other statuses show the ongoing label.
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

        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(mContext, choiceBean);
            }
        });

    }

    /**
     * Fills one small slot by finding its image and text views inside the given container. It uses
     * getWhiteCountText rather than the pending text helper used by the large rows.
     */
    private void setHotView(RelativeLayout rel, BookDetailEntry book) {
        ImageView img = rel.findViewById(R.id.book_img);
        TextView red_tv = rel.findViewById(R.id.red_tv);
        TextView choice_title = rel.findViewById(R.id.title_view);
        TextView text_count = rel.findViewById(R.id.text_count);
        String cover = book.getCover();
        ImageLoaderUtil.load(img, cover);
        String text = RedPacketHtmlUtils.getWhiteCountText(book.getUnclaimed_chapter_num());
        if (AppConfigManager.versionCode == 1) {
            red_tv.setVisibility(View.GONE);
        } else {
            red_tv.setVisibility(View.VISIBLE);
        }
        red_tv.setText(Html.fromHtml(text));
        choice_title.setText(book.getBook_name());
        if (book.getStatus() == 1) {
            // Same word-count rule as the large rows: 10000 or more words are divided by 10000
            // with the fraction dropped.
            text_count.setText("完结 :" + (book.getWords() >= 10000 ? (book.getWords() / 10000 + "万字") : (book.getWords() + "字")));
        } else {
            text_count.setText("连载中");
        }
        // Each slot gets its own listener bound to its book, replacing any listener left from an
        // earlier bind.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(mContext,  book);
            }
        });
    }

    private void handSecondView(RecyclerView.ViewHolder holder, int position) {
        SecondHolder secondHolder = (SecondHolder) holder;
        // The large entry always shows book 0; position is not used to choose the book.
        BookDetailEntry topBean = mBookDataList.get(0);
        String cover = topBean.getCover();
        ImageLoaderUtil.load(secondHolder.choice_img, cover);
        if (AppConfigManager.versionCode == 1) {
            secondHolder.red_tv.setVisibility(View.GONE);
        } else {
            secondHolder.red_tv.setVisibility(View.VISIBLE);
        }
        String text = RedPacketHtmlUtils.getPendingRedPacketText(topBean.getUnclaimed_chapter_num());
        secondHolder.red_tv.setText(Html.fromHtml(text));
        secondHolder.choice_title.setText("" + topBean.getBook_name());
        secondHolder.score_tv.setText(topBean.getBook_score() + "分");
        secondHolder.content.setText(topBean.getBrief());
        if (topBean.getStatus() == 1) {
            String wordcont1 = "字";
            if (topBean.getWords() >= 10000) {
                wordcont1 = "万字";
            } else {
                wordcont1 = "字";
            }
            int words = 0;
            if (topBean.getWords() >= 10000) {
                words = topBean.getWords() / 10000;
            } else {
                words = topBean.getWords();
            }
            secondHolder.text_count.setText("完结 :" + words + wordcont1);
        } else {
            secondHolder.text_count.setText("连载中");
        }

        // Only the top_view container opens book 0 here; the three slots get their own listeners
        // in setHotView.
        secondHolder.top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(mContext, topBean);
            }
        });
        // Reading books 1 to 3 needs four books. getItemCount only creates row 1 when there are at
        // least four, and a shorter list would throw here and be logged by onBindViewHolder.
        setHotView(secondHolder.hot_item1, mBookDataList.get(1));
        setHotView(secondHolder.hot_item2, mBookDataList.get(2));
        setHotView(secondHolder.hot_item3, mBookDataList.get(3));
    }

    private void handTopView(RecyclerView.ViewHolder holder) {
        TopHolder topHolder = (TopHolder) holder;
        Banner video_banner = topHolder.video_banner;
        IndicatorView indicator = topHolder.indicator2;

        // The indicator is styled on every bind, before it is attached to the banner.
        indicator
                .setIndicatorRatio(1.5f)
                .setIndicatorRadius(1.5f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(1.5f)
                .setIndicatorSelectorColor(Color.parseColor("#FFFFFF"))
                .setIndicatorStyle(1)
                .setIndicatorColor(Color.parseColor("#FFFFFF"));
        // Turn interval and page margin; the 12 dp margin is converted to pixels for the current
        // display density.
        video_banner.setAutoTurningTime(3000);

        video_banner.setIndicator(indicator, false);
        BannerViewCreator bannerViewCreator = new BannerViewCreator();
        video_banner.setHolderCreator(bannerViewCreator);
        Logger2.log(TAG, "onCreateView mHotSkitsBean= " + mHotSkitsBean.size());
        video_banner.setPageMargin(0, 0, DisplayUtils.dp2px(mContext, 12.0F));
        video_banner.setPageTransformer(true, new ScaleInBanner());
        if (isAutoPlay) {
            video_banner.setAutoPlay(true);
        } else {
            video_banner.setAutoPlay(false);
        }
        // The creator and the banner are both given the same list instance, mHotSkitsBean.
        bannerViewCreator.setDataList(mHotSkitsBean);
        video_banner.setPages(mHotSkitsBean);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        // Row 0 is the banner, row 1 the large entry with three slots, and later rows single
        // books. Any exception while binding is logged, and the row keeps what was set before it.
        try {
            if (position == 0) {
                handTopView(holder);
            } else if (position == 1) {
                handSecondView(holder, position);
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
        // View types map one-to-one to these three layouts, and getItemViewType returns only these
        // three types.
        if (viewType == top_type) {
            View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_top, parent, false);
            return new TopHolder(adview);
        } else if (viewType == second_type) {
            View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_skits_second_item, parent, false);
            return new SecondHolder(adview);
        } else if (viewType == choice_type) {
            View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_skits_logo, parent, false);
            return new ChoiceHolder(adview);
        }


        return null;
    }

    /**
     * Appends, so repeated calls grow the list; an empty list adds nothing but still refreshes.
     * The argument must not be null.
     */
    public void setChoiceDataList(List<BookDetailEntry> choiceSkitsBean) {
        Logger2.log(TAG, "videoDataList.size()= " + choiceSkitsBean.size());
        if (choiceSkitsBean.size() > 0) {
            mBookDataList.addAll(choiceSkitsBean);
        }
        notifyDataSetChanged();
        Logger2.log(TAG, "mBookDataList.size()= " + mBookDataList.size());
    }


    /**
     * Replaces the banner list only when the new one is non-empty, then refreshes so row 0 rebinds
     * with it.
     */
    public void setHotDataList(List<BookDetailEntry> hotSkitsBean) {
        Logger2.log("HomeFragment", "hotSkitsBean.size()= " + hotSkitsBean.size());
        if (hotSkitsBean.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(hotSkitsBean);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // There are two fewer rows than books: the banner adds one row and row 1 uses four books.
        // For example, 10 books give 1 + 1 + 6 = 8 rows. Once hot books are set, the banner row
        // is always kept, and the count never goes below zero.
        return Math.max(mBookDataList.size() - 2, mHotSkitsBean.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Types follow position alone, matching the fixed order of banner, large entry and book
        // rows.
        if (position == 0) {
            return top_type;
        } else if (position == 1) {
            return second_type;
        } else {
            return choice_type;
        }
    }

    /**
     * Takes effect the next time row 0 is bound; it does not refresh by itself.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }
}
