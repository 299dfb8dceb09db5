/*
 * Shows a flat list of books, one per position, as cells with a cover, a title and a red-packet
 * line, and opens a book through BookReaderLauncher on tap. setChoiceDataList replaces the whole
 * list and refreshes, which is how BoyListAdapter switches the grid between its tab lists.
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

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门书籍网格列表
 */
public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoBannerAdapter";

    private Context mContext;
    private boolean isAutoPlay = true;
    /**
     * Replaced wholesale by setChoiceDataList. Position p shows book p, so the item count is
     * simply the list size.
     */
    private List<BookDetailEntry> mBookDataList = new ArrayList<>();

    public HotAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView choice_title, text_count;
        public TextView red_tv;

        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            // This cell layout names its cover view book_img rather than choice_img.
            choice_img = itemView.findViewById(R.id.book_img);
            choice_title = itemView.findViewById(R.id.title_view);
            text_count = itemView.findViewById(R.id.text_count);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }


    private void handChoiceView(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        BookDetailEntry choiceBean = mBookDataList.get(position);
        String cover = choiceBean.getCover();
        ImageLoaderUtil.load(choiceHolder.choice_img, cover);
        // versionCode 1 hides the red-packet line. Its text is set below either way, using
        // getRedPacketText for these cells.
        if (AppConfigManager.versionCode == 1) {
            choiceHolder.red_tv.setVisibility(View.GONE);
        } else {
            choiceHolder.red_tv.setVisibility(View.VISIBLE);
        }

        String text = RedPacketHtmlUtils.getRedPacketText(choiceBean.getUnclaimed_chapter_num());
        choiceHolder.red_tv.setText(Html.fromHtml(text));

        choiceHolder.choice_title.setText("" + choiceBean.getBook_name());
        // The listener captures the book of this bind, so recycled cells open the book they now
        // show.
        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(mContext, choiceBean);
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        handChoiceView(holder, position);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }


        // There is one view type, so every holder uses the same cell layout.
        View adview = LayoutInflater.from(mContext).inflate(R.layout.layout_hot_item, parent, false);
        return new ChoiceHolder(adview);
    }

    /**
     * An empty list keeps the current books on screen but still refreshes; a non-empty list clears
     * and replaces them. The argument must not be null.
     */
    public void setChoiceDataList(List<BookDetailEntry> choiceSkitsBean) {
        Logger2.log(TAG, "videoDataList.size()= " + choiceSkitsBean.size());
        if (choiceSkitsBean.size() > 0) {
            mBookDataList.clear();
            mBookDataList.addAll(choiceSkitsBean);
        }
        notifyDataSetChanged();
        Logger2.log(TAG, "mBookDataList.size()= " + mBookDataList.size());
    }


    @Override
    public int getItemCount() {
        return mBookDataList.size();
    }

}
