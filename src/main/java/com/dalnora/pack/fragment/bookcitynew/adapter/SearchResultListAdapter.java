/*
 * RecyclerView adapter for book search results. Each row shows a cover, title, score, brief, word
 * count or serial status, and a red-packet line. setDataList fills the adapter's own list,
 * onCreateViewHolder builds ChoiceHolder rows, and handChoiceView binds one entry into a row. Taps
 * go to a listener of HotTextListAdapter's interface when one is set, and otherwise open the book
 * through BookReaderLauncher with the adapter's context.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.RedPacketHtmlUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SearchResultListAdapter";
    private Context mContext;
    private List<BookDetailEntry> mHotSkitsBean = new ArrayList<>();
    private HotTextListAdapter.OnItemClickListener listener;

    public SearchResultListAdapter(Context contexts) {
        this.mContext = contexts;
    }

    /**
     * Expects a ChoiceHolder. A failed cast or an index out of range is caught by
     * onBindViewHolder.
     */
    private void handChoiceView(RecyclerView.ViewHolder holder, final int position) {
        ChoiceHolder ch = (ChoiceHolder) holder;
        BookDetailEntry bookDetailEntry = mHotSkitsBean.get(position);
        ImageLoaderUtil.load(ch.choice_img,bookDetailEntry.getCover());
        // A versionCode of 1 hides the red-packet line and any other value shows it. Both branches
        // set visibility, so a recycled row never keeps the previous setting.
        if (AppConfigManager.versionCode==1){
            ch.red_tv.setVisibility(View.GONE);
        }else {
            ch.red_tv.setVisibility(View.VISIBLE);
        }
        // The unclaimed chapter count becomes HTML through RedPacketHtmlUtils and is rendered with
        // Html.fromHtml.
        String pendingRedPacketText = RedPacketHtmlUtils.getPendingRedPacketText(bookDetailEntry.getUnclaimed_chapter_num());
        ch.red_tv.setText(Html.fromHtml(pendingRedPacketText));
        ch.choice_title.setText(""+bookDetailEntry.getBook_name());
        ch.score_tv.setText(bookDetailEntry.getBook_score()+"分");
        ch.content.setText(bookDetailEntry.getBrief());
        // Counts of 10000 or more are divided by 10000 and get the larger unit suffix; smaller
        // counts are shown as they are, with the plain suffix.
        String couwords=bookDetailEntry.getWords()>=10000?"万字":"字";
        // Only status 1 shows the word count. Every other status shows a fixed status text
        // instead.
        if (bookDetailEntry.getStatus()==1){
            ch.text_count.setText("完结 :"+(bookDetailEntry.getWords()>=10000?bookDetailEntry.getWords()/10000:bookDetailEntry.getWords())+couwords);
        }else {
            ch.text_count.setText("连载中");
        }

        ch.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's listener opens the book itself; without one the row does.
                if (listener != null) {
                    listener.onItemClick(v, bookDetailEntry);
                    return;
                }
                BookReaderLauncher.openBook(mContext, bookDetailEntry);
            }
        });

    }

    /**
     * Binding errors are logged and swallowed, so a bad entry leaves the row showing the recycled
     * holder's earlier content.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null) {
            return;
        }
        try {
            handChoiceView(holder, position);
        } catch (Exception e) {
            Logger2.log(TAG, "TreeTaskAdapter error=" + e.getMessage());
        }
    }

    /**
     * Takes the parent's context when the constructor got none. This also gives the click fallback
     * a context for opening books.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_search, parent, false);
        return new ChoiceHolder(view);
    }


    /**
     * Empty input keeps the previous results on screen but still refreshes every row; a null list
     * throws on size().
     */
    public void setDataList(List<BookDetailEntry> newHotSkits) {
        Logger2.log("HomeFragment", "hotSkitsBean.size()= " + newHotSkits.size());
        if (newHotSkits.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(newHotSkits);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView choice_title;
        public TextView score_tv;
        public TextView text_count;
        public TextView red_tv;
        public TextView content;

        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            choice_img = (ImageView) itemView.findViewById(R.id.choice_img);
            choice_title = (TextView) itemView.findViewById(com.dallenia.yzmfxs.R.id.title_view);
            score_tv = (TextView) itemView.findViewById(R.id.score_tv);
            content = (TextView) itemView.findViewById(com.dallenia.yzmfxs.R.id.content);
            text_count = (TextView) itemView.findViewById(R.id.text_count);
            red_tv = (TextView) itemView.findViewById(R.id.red_tv);
        }
    }

    /**
     * Passing null restores the default of opening the book directly on tap.
     */
    public void setOnItemClickListener(HotTextListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
