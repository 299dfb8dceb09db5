/*
 * Shows the timed sign-in reward slots as RecyclerView rows, each with its reward, a label taken
 * from the item id, a begin-end time window and a look picked from a status number.
 * SignInTimeUtils.getSignInStatus works out that status from the item and mFinishedList.
 * setFinished supplies mFinishedList, and the same list goes out with each click through
 * OnItemClickListener. The finished list is read only while a row is bound, so rows already on
 * screen keep their old look until they are rebound.
 */
package com.dalnora.pack.fragment.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.utils.SignInTimeUtils;
import com.dallenia.yzmfxs.databinding.MoneySignItemBinding;

import io.legado.app.R;

import java.util.List;

/**
 * 签到
 */
public class MoneySignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MoneySignAdapter";
    /**
     * May be null when passed in; onCreateViewHolder then takes the parent's context the first
     * time it runs.
     */
    private Context mContext;
    /**
     * Kept as given, not copied, so changes the caller makes to this list reach the rows only
     * after the adapter is notified.
     */
    private List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> mList;
    /**
     * Stays null until setFinished is called, and goes unchanged to both the status lookup and the
     * click listener.
     */
    public List<String> mFinishedList;
    /**
     * While null, clicks pass the bounds check but nothing is reported.
     */
    private OnItemClickListener listener;

    public MoneySignAdapter(Context mContext, List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public MoneySignItemBinding binding;

        public ViewFirstHolder(@NonNull View itemView, MoneySignItemBinding binding) {
            super(itemView);
            this.binding = binding;
            // Set up once per holder; the position is read at click time so a recycled holder
            // reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while a layout is pending, so this check drops
                    // such clicks as well as any index past the list.
                    if (mList != null && mList.size() != 0 && position >= 0 && position < mList.size()) {
                        MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO homeEntity = mList.get(position);
                        if (listener != null) {
                            listener.onItemClick(v, homeEntity, mFinishedList);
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
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        MoneySignItemBinding moneySignItemBinding = MoneySignItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(moneySignItemBinding.getRoot(), moneySignItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList != null && mList.size() != 0 && position >= 0 && position < mList.size()) {
            MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO homeEntity = mList.get(position);
            ViewFirstHolder viewFirstHolder = (ViewFirstHolder) holder;
            // The reward is joined with "元" by string concatenation, so a reward of 5 shows as
            // "5元".
            viewFirstHolder.binding.signItemGold.setText(homeEntity.getReward() + "元");
            // The first row hides line1 and the last hides line2, so with 4 items rows 1 and 2
            // show both; a single-item list takes this branch and keeps line2 visible.
            if (position == 0) {
                viewFirstHolder.binding.line1.setVisibility(View.GONE);
                viewFirstHolder.binding.line2.setVisibility(View.VISIBLE);
            } else {
                // Both connector lines are set in every branch, because a reused holder would
                // otherwise keep the previous row's visibility.
                if (position == mList.size() - 1) {
                    viewFirstHolder.binding.line2.setVisibility(View.GONE);
                } else {
                    viewFirstHolder.binding.line2.setVisibility(View.VISIBLE);
                }
                viewFirstHolder.binding.line1.setVisibility(View.VISIBLE);
            }
            // Stays empty for any id outside the four cases; getId() must not be null, since a
            // switch on a null String throws NullPointerException.
            String task_name = "";
            switch (homeEntity.getId()) {
                case "breakfast":
                    task_name = "早餐福利";
                    break;
                case "dinner":
                    task_name = "晚餐福利";
                    break;
                case "lunch":
                    task_name = "午餐福利";
                    break;
                case "sleep":
                    task_name = "睡前福利";
                    break;
            }
            viewFirstHolder.binding.signItemTv.setText(task_name);
            int signInStatus = SignInTimeUtils.getSignInStatus(homeEntity,mFinishedList);
            // Reset on every bind because status 4 makes this view invisible and the holder may be
            // reused for a row with another status.
            viewFirstHolder.binding.signItemRl.setVisibility(View.VISIBLE);
            // Status 1 shows the "已领取" (claimed) button on a grey background.
            if (signInStatus == 1) {
                viewFirstHolder.binding.signItemTv.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemTimeTv.setTextColor(Color.parseColor("#999FA0"));
                viewFirstHolder.binding.signItemTimeTv.setBackgroundResource(R.drawable.round_corner_money6);
                viewFirstHolder.binding.signItemGold.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemBt.setText("已领取");
                viewFirstHolder.binding.signItemBt.setTextColor(Color.parseColor("#C4A067"));
                viewFirstHolder.binding.signItemBt.setBackgroundResource(R.drawable.bg_grey);
                viewFirstHolder.binding.signItemRl.setBackgroundResource(0);
                viewFirstHolder.binding.signItemGoldIv.setImageResource(R.drawable.money_heb6);
            } else if (signInStatus == 2) {
                viewFirstHolder.binding.signItemTv.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemTimeTv.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemTimeTv.setBackgroundResource(R.drawable.round_corner_money7);
                viewFirstHolder.binding.signItemGold.setTextColor(Color.parseColor("#F9E1C7"));
                viewFirstHolder.binding.signItemBt.setText("领取");
                viewFirstHolder.binding.signItemBt.setTextColor(Color.parseColor("#FFFFFF"));
                viewFirstHolder.binding.signItemBt.setBackgroundResource(0);
                viewFirstHolder.binding.signItemRl.setBackgroundResource(R.drawable.bg_red_it);
                viewFirstHolder.binding.signItemGoldIv.setImageResource(R.drawable.money_heb1);
            } else if (signInStatus == 3) {//已经超时
                viewFirstHolder.binding.signItemTv.setTextColor(Color.parseColor("#999FA0"));
                viewFirstHolder.binding.signItemTimeTv.setTextColor(Color.parseColor("#999FA0"));
                viewFirstHolder.binding.signItemTimeTv.setBackgroundResource(R.drawable.round_corner_money6);
                viewFirstHolder.binding.signItemGold.setTextColor(Color.parseColor("#737879"));
                viewFirstHolder.binding.signItemBt.setText("已超时");
                viewFirstHolder.binding.signItemBt.setTextColor(Color.parseColor("#999FA0"));
                viewFirstHolder.binding.signItemRl.setBackgroundResource(0);
                viewFirstHolder.binding.signItemBt.setBackgroundResource(R.drawable.bg_grey_gold);
                viewFirstHolder.binding.signItemGoldIv.setImageResource(R.drawable.money_heb5);
            } else if (signInStatus == 4) {
                viewFirstHolder.binding.signItemTv.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemTimeTv.setTextColor(Color.parseColor("#EA3F61"));
                viewFirstHolder.binding.signItemTimeTv.setBackgroundResource(R.drawable.round_corner_money7);
                viewFirstHolder.binding.signItemGold.setTextColor(Color.parseColor("#F9E1C7"));
                viewFirstHolder.binding.signItemBt.setText("领取");
                viewFirstHolder.binding.signItemBt.setTextColor(Color.parseColor("#FFFFFF"));
                viewFirstHolder.binding.signItemBt.setBackgroundResource(0);
                viewFirstHolder.binding.signItemRl.setBackgroundResource(R.drawable.bg_red_it);
                viewFirstHolder.binding.signItemRl.setVisibility(View.INVISIBLE);
                viewFirstHolder.binding.signItemGoldIv.setImageResource(R.drawable.money_heb1);
            }

            // With begin "07:00" and end "09:00" this shows "07:00-09:00".
            viewFirstHolder.binding.signItemTimeTv.setText(homeEntity.getBegin_time() + "-" + homeEntity.getEnd_time());

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Does not notify the adapter, so the caller must refresh the rows for the new statuses to
     * show.
     */
    public void setFinished(List<String> FinishedList) {
        this.mFinishedList = FinishedList;
    }

    /**
     * Gets the clicked item together with the finished list as it stands at click time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO bean, List<String> mFinishedList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
