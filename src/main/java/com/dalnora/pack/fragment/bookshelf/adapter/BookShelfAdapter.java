/*
 * Shows the bookshelf as a grid adapter that puts one extra tile after the book list. Every index
 * inside the list binds a book row, and null list entries bind a placeholder slot for a feed ad.
 * The extra last tile posts an EventBus message when tapped. setUnionFeedAd and releaseUnionFeedAd
 * change the shared ad object, then refresh only the null slots. The adapter draws on the list the
 * caller passed in, so the caller must notify it after changing that list.
 */
package com.dalnora.pack.fragment.bookshelf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DisplayUtils;
import com.liquid.union.sdk.UnionFeedAd;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.BookShelfAddItemBinding;
import com.dallenia.yzmfxs.databinding.BookShelfItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookShelfAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder > {

    private static final String TAG = "BookShelfAdapter";

    private Context mContext;
    /**
     * The constructor replaces this default with the caller's own list, so the caller's later
     * edits show up only after a notify call; null elements stand for ad slots.
     */
    private List< BookDetailEntry > mList = new ArrayList<>();

    private BookShelfItemClickListener listener;

    /**
     * TYPE_ITEM covers every list index and TYPE_ADD only the trailing extra position, as
     * getItemViewType decides.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_ADD = 2;
    /**
     * One ad object is shared by every null slot, and each bind moves its single view into the
     * slot being bound; it stays null until setUnionFeedAd is called.
     */
    private UnionFeedAd unionFeedAd;

    public BookShelfAdapter(Context context, ArrayList< BookDetailEntry > list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is list size plus one, so with 3 books the count is 4: positions 0 to 2 get
        // TYPE_ITEM and position 3 gets TYPE_ADD.
        int totalSize = getItemCount();
        if (position + 1 == totalSize)
            return TYPE_ADD;
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The extra tile's position equals mList.size(), so this check skips it; its content is
        // set once in FootViewHolder's constructor instead.
        if ((null == mList) || (mList.size() == 0) || (position < 0) || position >= mList.size())
            return;

        if (holder instanceof ViewFirstHolder) {
            ViewFirstHolder bookHolder = (ViewFirstHolder) holder;
            BookDetailEntry entry = mList.get(position);
            // A null entry marks the slot reserved for the feed ad
            if (null == entry) {
                bookHolder.binding.bookShelfName.setText("广告");
                bookHolder.binding.bookShelfChapter.setText("广告是为了更好的支持作者创作");
                bookHolder.binding.bookShelfChapter.setVisibility(View.VISIBLE);
                bookHolder.binding.normalLeftLl.setVisibility(View.GONE);
                bookHolder.binding.recommendIv.setVisibility(View.GONE);
                bookHolder.binding.bookShelfIv.setImageResource(R.drawable.def_book);
                // Holders are recycled, so any ad view left from an earlier bind is cleared before
                // this slot is filled again.
                bookHolder.binding.adLayout.removeAllViews();
                if (null != unionFeedAd) {
                    // With a real ad present, the placeholder texts set above are blanked so that
                    // only the ad content shows.
                    bookHolder.binding.bookShelfName.setText("");
                    bookHolder.binding.bookShelfChapter.setText("");
                    bookHolder.binding.adLayout.setVisibility(View.VISIBLE);
                    View adView = unionFeedAd.getView();
                    // An Android View can have only one parent, and the shared ad view may still
                    // sit in another recycled slot; addView would throw if it were not detached
                    // first.
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    bookHolder.binding.adLayout.addView(adView);
                    // render is called only after the view is attached to this slot's container.
                    unionFeedAd.render();
                }
            } else {
                // A book row sets visibility on every part the ad branch touches, so a holder that
                // last showed an ad slot does not carry it over.
                bookHolder.binding.adLayout.setVisibility(View.GONE);
                int hbNum = entry.getUnclaimed_chapter_num();
                // The count badge shows only when the count is nonzero and versionCode is not 1;
                // for example, 3 is shown as the number followed by a fixed suffix.
                if ((hbNum != 0) && (AppConfigManager.versionCode != 1)) {
                    bookHolder.binding.normalLeftLl.setVisibility(View.VISIBLE);
                    bookHolder.binding.normalHbNum.setText(hbNum + "个");
                } else {
                    bookHolder.binding.normalLeftLl.setVisibility(View.GONE);
                }

                bookHolder.binding.adLeftRl.setVisibility(View.GONE);
                ImageLoaderUtil.loadResized(bookHolder.binding.bookShelfIv, entry.getCover(), 294, 411, R.drawable.def_book, DisplayUtils.dp2px(mContext, 4.0f));
                bookHolder.binding.bookShelfName.setText(entry.getBook_name());
                if (AppConfigManager.versionCode == 1) {
                    bookHolder.binding.bookShelfChapter.setVisibility(View.GONE);
                } else {
                    bookHolder.binding.bookShelfChapter.setVisibility(View.VISIBLE);
                }
                // An empty or null last-chapter title falls back to a fixed caption, so the text
                // never stays from a previously bound book.
                if (TextUtils.isEmpty(entry.getLastChapterTitle())) {
                    bookHolder.binding.bookShelfChapter.setText("阅读赚钱");
                } else {
                    bookHolder.binding.bookShelfChapter.setText(entry.getLastChapterTitle());
                }
                if (entry.isRecommend()) {
                    bookHolder.binding.recommendIv.setVisibility(View.VISIBLE);
                } else {
                    bookHolder.binding.recommendIv.setVisibility(View.GONE);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // If the constructor got a null context, the parent's context is used for inflation.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_ITEM) {
            BookShelfItemBinding binding = BookShelfItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_ADD) {
            BookShelfAddItemBinding binding = BookShelfAddItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new FootViewHolder(binding.getRoot(), binding);
        }
        return null;
    }

    /**
     * Clearing the ad and rebinding only the null slots brings them back to the placeholder text
     * and default cover.
     */
    public void releaseUnionFeedAd() {
        unionFeedAd = null;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                notifyItemChanged(i);
            }
        }
    }

    public void setUnionFeedAd(UnionFeedAd unionFeedAd) {
        this.unionFeedAd = unionFeedAd;

        // Only null indexes are notified, so book rows and the extra tile are not rebound when the
        // ad changes.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so not even the extra tile is shown; an empty list gives 1,
        // which is just the extra tile.
        return (null == mList) ? 0 : mList.size() + 1;
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public BookShelfItemBinding binding;

        public ViewFirstHolder(@androidx.annotation.NonNull View itemView, BookShelfItemBinding binding) {
            super(itemView);
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be negative while the item is being removed or laid
                    // out, and the extra tile's index is past the list, so the check covers both;
                    // for an ad slot the listener receives a null entry.
                    int position = getAdapterPosition();
                    if ((null == mList) || (mList.size() == 0) || (position < 0) || position >= mList.size()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onItemClick(v, mList.get(position));
                    }
                }
            });
        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {

        public BookShelfAddItemBinding binding;

        public FootViewHolder(@NonNull View itemView, BookShelfAddItemBinding binding) {
            super(itemView);
            this.binding = binding;

            // The label is chosen once when the holder is created, not on each bind.
            if (AppConfigManager.versionCode == 1) {
                binding.bookShelfName.setText("去书城添加书籍");
                binding.bookShelfChapter.setVisibility(View.GONE);
            } else {
                binding.bookShelfName.setText("去挑书");
                binding.bookShelfChapter.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(v -> {
                // The tap only posts to the default EventBus, so the page change depends on
                // whatever subscriber handles this message.
                EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
            });
        }
    }

    public void setOnItemClickListener(BookShelfItemClickListener listener) {
        this.listener = listener;
    }

    public interface BookShelfItemClickListener {
        void onItemClick(View view, BookDetailEntry info);
    }

}
