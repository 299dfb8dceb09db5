/*
 * Builds one banner page view per position from a held list of book entries, for a banner widget
 * that calls createView with a page index. setDataList has to fill the list before pages are
 * created, because createView indexes it directly by page. Each page shows the book's name, a
 * cropped banner image and a red-packet line in HTML, and a tap opens the book through
 * BookReaderLauncher.
 */
package com.dalnora.pack.fragment.bookcitynew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.RedPacketHtmlUtils;

import java.util.ArrayList;
import java.util.List;

import com.to.aboomy.banner.HolderCreator;
import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

public class BannerViewCreator implements HolderCreator {

    public List<BookDetailEntry> books = new ArrayList<BookDetailEntry>();


    /**
     * Replaces the list only when the new one has entries, so an empty reload keeps the previous
     * books on the banner; a null argument throws on size().
     */
    public void setDataList(List<BookDetailEntry> newHotSkits) {
        if (newHotSkits.size() > 0) {
            books.clear();
            books.addAll(newHotSkits);
        }
    }

    /**
     * Inflates a fresh view on every call, without a parent. page must be a valid index into
     * books, or get throws IndexOutOfBoundsException; the index is also stored as the view's tag.
     */
    @Override
    public View createView(Context context, final int page, Object mediaBean) {
        Logger2.log("BannerCreator", "createView ");
        View view = LayoutInflater.from(context).inflate(R.layout.bc_list_item_top_view, null, false);
        view.setTag(page);
        ImageView tView = view.findViewById(R.id.iv_container);
        TextView titleView = view.findViewById(2131296409);
        TextView redTv = view.findViewById(R.id.red_tv);
        final BookDetailEntry bookDetailEntry = books.get(page);

        // The unclaimed chapter count is turned into HTML by RedPacketHtmlUtils and rendered with
        // Html.fromHtml.
        String redPacketText = RedPacketHtmlUtils.getWhiteRedPacketText(bookDetailEntry.getUnclaimed_chapter_num());
        redTv.setText(Html.fromHtml(redPacketText));
        // Concatenating with an empty string shows "null" instead of throwing when the name is
        // null.
        titleView.setText("" + bookDetailEntry.getBook_name());
        ImageLoaderUtil.loadCropped(tView, bookDetailEntry.getRemote_banner(), 20, 0);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderLauncher.openBook(context, bookDetailEntry);
            }
        });

        // A versionCode of 1 hides the red-packet line; any other value shows it.
        if (AppConfigManager.versionCode==1){
            redTv.setVisibility(View.GONE);
        }else {
            redTv.setVisibility(View.VISIBLE);
        }



        return view;
    }
}
