/*
 * Shows a list of books, one row per BookDetailEntry, with cover, title, brief and a pending
 * red-packet text rendered from HTML. Tapping a row opens that book through BookReaderLauncher.
 * setClassDataList adds entries to the end of the held list instead of replacing it, so repeated
 * calls make the list longer. Every position uses the same layout and a ChoiceHolder.
 */
package com.dalnora.pack.fragment.bookclass.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;

import app.util.ImageLoaderUtil;

/**
 * 分类二级页面
 */
public class Class2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context from the constructor. onCreateViewHolder fills it from the parent view when it is
     * null. It is used for inflation and, through getContext, by the click listener.
     */
    private Context mContext;
    /**
     * Starts empty and is never reassigned, so getItemCount returns 0 until setClassDataList adds
     * entries.
     */
    private List<BookDetailEntry> mBookDataList = new ArrayList<>();

    public Class2Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mBookDataList.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choice, parent, false);
        ChoiceHolder holder = new ChoiceHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        //图书
        handChoiceView(holder, position);
    }

    /**
     * Each bind sets every view of the row, so a recycled holder keeps nothing from its previous
     * book. The cast holds because onCreateViewHolder only creates ChoiceHolder.
     */
    private void handChoiceView(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        final BookDetailEntry bookDetail = mBookDataList.get(position);
        ImageLoaderUtil.load(choiceHolder.choice_img,bookDetail.getCover());
        // When versionCode equals 1 the red-packet text is hidden, and any other value shows it.
        // The text is still set below in both cases.
        if (AppConfigManager.versionCode==1){
            choiceHolder.red_tv.setVisibility(View.GONE);
        }else {
            choiceHolder.red_tv.setVisibility(View.VISIBLE);
        }
        // The unclaimed chapter count becomes an HTML string, which Html.fromHtml renders as
        // styled text.
        String redTxt= RedPacketHtmlUtils.getPendingRedPacketText(bookDetail.getUnclaimed_chapter_num());
        choiceHolder.red_tv.setText(Html.fromHtml(redTxt));
        choiceHolder.choice_title.setText(""+bookDetail.getBook_name());
        choiceHolder.content.setText(bookDetail.getBrief());

        // bookDetail is final and captured per bind, and setOnClickListener replaces the previous
        // listener, so a rebound holder opens its current book.
        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(getContext(Class2Adapter.this),bookDetail);
            }
        });
    }

    /**
     * Appends rather than replaces. An empty list adds nothing but still refreshes the whole list,
     * and classDataList must not be null because its size is read.
     */
    public void setClassDataList(List<BookDetailEntry> classDataList) {
        if (classDataList.size() > 0) {
            mBookDataList.addAll(classDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Static accessor that lets the anonymous click listener reach the adapter's current context.
     */
    public static Context getContext(Class2Adapter context) {
        return context.mContext;
    }

    /**
     * Holds the row's cover image, title, brief and red-packet text views, looked up once when the
     * holder is created.
     */
    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView choice_title, content;
        public TextView red_tv;

        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            choice_img = itemView.findViewById(R.id.choice_img);
            choice_title = itemView.findViewById(R.id.title_view);
            content = itemView.findViewById(com.dallenia.yzmfxs.R.id.content);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }
}
