/*
 * Lays out a run of daily sign-in rewards where the item at index i stands for day i+1, compared
 * against signInDays, the number of days already signed in. Days before the current one show as
 * claimed, the current day as "今日" with its amount, the next day as "明日领取", and later days by
 * their number with their amount. The last item always uses the separate daysEndRl layout and
 * never shows an amount. A click reports the position and signInDays rather than the item.
 */
package com.dalnora.pack.fragment.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.money.entry.SignDetailEntry;
import com.dallenia.yzmfxs.databinding.ItemSignDetailBinding;

import io.legado.app.R;

import java.util.List;

/**
 * 签到
 */
public class SignDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SignDetailAdapter";
    /**
     * May be null; onCreateViewHolder falls back to the parent's context.
     */
    private Context mContext;
    private List<SignDetailEntry.DataDTO.SignInListDTO> mList;
    /**
     * Set only in the constructor, so every row is styled against the count given when the adapter
     * was created.
     */
    private int signInDays;
    private OnItemClickListener listener;
    private final int TYPE_ITEM = 1;//普通Item View
    private final int TYPE_FOOTER = 2;  //底部FootView

    public SignDetailAdapter(Context mContext, List<SignDetailEntry.DataDTO.SignInListDTO> mList,int days) {
        this.mContext = mContext;
        this.mList = mList;
        signInDays=days;
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemSignDetailBinding binding;

        public ViewFirstHolder(@NonNull View itemView, ItemSignDetailBinding binding) {
            super(itemView);
            this.binding = binding;
            // getAdapterPosition is read at click time so a reused holder reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Drops the -1 position given while a layout is pending, and any index past
                    // the list.
                    if (mList != null && mList.size() != 0 && position >= 0 && position < mList.size()) {
                        SignDetailEntry.DataDTO.SignInListDTO homeEntity = mList.get(position);
                        if (listener != null) {
                            listener.onItemClick(v, position,signInDays);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemSignDetailBinding itemSignDetailBinding = ItemSignDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(itemSignDetailBinding.getRoot(), itemSignDetailBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList != null && mList.size() != 0 && position >= 0 && position < mList.size()) {
            SignDetailEntry.DataDTO.SignInListDTO homeEntity = mList.get(position);
            ViewFirstHolder viewFirstHolder = (ViewFirstHolder) holder;
            // Last item: with 7 items and signInDays 7 it reads "今日" in white; with signInDays 5
            // it reads "第7天" in grey.
            if (position == mList.size() - 1) {
                viewFirstHolder.binding.daysEndRl.setVisibility(View.VISIBLE);
                viewFirstHolder.binding.normalRl.setVisibility(View.GONE);
                if (position + 1 == signInDays) {
                    viewFirstHolder.binding.detailDays1.setText("今日");
                    viewFirstHolder.binding.detailDays1.setTextColor(Color.parseColor("#FFFFFF"));
                    viewFirstHolder.binding.daysEndRl.setBackgroundResource(R.drawable.money_bt_24);
                } else {
                    viewFirstHolder.binding.detailDays1.setText("第" + (position + 1) + "天");
                    viewFirstHolder.binding.detailDays1.setTextColor(Color.parseColor("#666666"));
                    viewFirstHolder.binding.daysEndRl.setBackgroundResource(R.drawable.money_bt_23);
                }
            } else {
                // Both layouts are toggled on every bind because a holder reused from the last row
                // would otherwise keep daysEndRl showing.
                viewFirstHolder.binding.daysEndRl.setVisibility(View.GONE);
                viewFirstHolder.binding.normalRl.setVisibility(View.VISIBLE);
                // With signInDays 3, positions 0 and 1 read "已领取", position 2 reads "今日" with its
                // amount, position 3 reads "明日领取" and position 4 reads "第5天".
                if (signInDays > position) {
                    if (position + 1 == signInDays) {//签到几天
                        viewFirstHolder.binding.detailBg.setBackgroundResource(R.drawable.money_bt_24);
                        viewFirstHolder.binding.detailDays.setText("今日");
                        viewFirstHolder.binding.detailHb.setBackgroundResource(R.drawable.money_heb2);
                        viewFirstHolder.binding.detailDays.setTextColor(Color.parseColor("#FFFFFF"));
                        viewFirstHolder.binding.detailBalance.setTextColor(Color.parseColor("#FFFFFF"));
                        // check_in_total is joined with "元", so 2 shows as "2元".
                        viewFirstHolder.binding.detailBalance.setText(homeEntity.getCheck_in_total() + "元");
                    } else {
                        viewFirstHolder.binding.detailBg.setBackgroundResource(R.drawable.texture8);
                        viewFirstHolder.binding.detailDays.setText("第" + (position + 1) + "天");
                        viewFirstHolder.binding.detailHb.setBackgroundResource(R.drawable.money_heb3);
                        viewFirstHolder.binding.detailDays.setTextColor(Color.parseColor("#666666"));
                        viewFirstHolder.binding.detailBalance.setTextColor(Color.parseColor("#666666"));
                        viewFirstHolder.binding.detailBalance.setText("已领取");
                    }
                } else {
                    // Only the row right after the current day gets the "明日领取" (claim tomorrow)
                    // text; rows further on show their day number with the same red style.
                    if (position == signInDays) {
                        viewFirstHolder.binding.detailDays.setText("明日领取");
                    } else {
                        viewFirstHolder.binding.detailDays.setText("第" + (position + 1) + "天");
                    }
                    viewFirstHolder.binding.detailBg.setBackgroundResource(R.drawable.bg_red);
                    viewFirstHolder.binding.detailHb.setBackgroundResource(R.drawable.money_heb2);
                    viewFirstHolder.binding.detailDays.setTextColor(Color.parseColor("#EA3F61"));
                    viewFirstHolder.binding.detailBalance.setTextColor(Color.parseColor("#EA3F61"));
                    viewFirstHolder.binding.detailBalance.setText(homeEntity.getCheck_in_total() + "元");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        /**
         * position is the zero-based index, so day N is reported as N-1, and days is the count set
         * at construction.
         */
        public void onItemClick(View view, int position, int days);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
