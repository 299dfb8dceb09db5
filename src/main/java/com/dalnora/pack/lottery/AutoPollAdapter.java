/*
 * Feeds an endless scrolling list of withdrawal announcements. Each row shows an HTML-colored
 * message built from a name and an amount, plus a blurred avatar. getItemCount reports a huge
 * count, and onBindViewHolder wraps the position with modulo so the entries repeat in order.
 */
package com.dalnora.pack.lottery;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;

import java.util.List;

import app.util.ImageLoaderUtil;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {

    private static final String TAG = "AutoPollAdapter";
    private final List<ScrollEntry.DataDTO.MoneyListDTO> mData;
    private final Context mContext;

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        // With 5 entries, position 12 maps to entry 2. The list is never empty here, because an
        // empty list gives zero rows and nothing is bound.
        position = position % mData.size();
        ScrollEntry.DataDTO.MoneyListDTO info = mData.get(position);
        // Html.fromHtml turns the font tags into colored spans: the greeting and the amount share
        // one color, and the name is white.
        String item = "<font color='#FFD05C'>恭喜 </font><font color='#FFFFFF'>" + info.getName() + "</font><font color='#FFD05C'> 成功提现" + info.getMoney() + "元</font>";
        holder.messageView.setText(Html.fromHtml(item));
        ImageLoaderUtil.loadBlurred(holder.avatarView, info.getHead(), 2131230922);
    }

    public AutoPollAdapter(Context context, List<ScrollEntry.DataDTO.MoneyListDTO> withdraws) {
        this.mContext = context;
        this.mData = withdraws;
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(2131492952, parent, false);
        return new PollViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE so scrolling never reaches the end. A null or empty list gives
        // zero rows.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up both views once per holder, so binding does no findViewById calls.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;
        public ImageView avatarView;

        public PollViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.messageView);
            avatarView = itemView.findViewById(R.id.avatarView);
        }
    }
}
