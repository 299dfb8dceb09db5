/*
 * Shows a list of withdrawal options as cards, each with a percentage title and a requirement
 * label, and highlights one selected card. The caller owns both the list and the selected index.
 * setSelectedIdx stores the index and redraws every row, and onBindViewHolder passes each row to
 * handleType, which styles the row by comparing its position with that index. A tap sends the
 * row's adapter position to the listener given to setOnItemClickListener. Tapping does not change
 * the selection here, so moving the highlight takes a call to setSelectedIdx.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dallenia.yzmfxs.databinding.CashingItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "CashingInfoAdapter";
    private final Context mContext;
    /**
     * Holds the caller's list by reference. Later changes to that list appear only after a notify
     * call triggers a rebind.
     */
    private final ArrayList<ExtraCashEntity.DataDTO.InfoDTO> withdrawItemData;
    /**
     * Starts at 0, so the first card is highlighted before setSelectedIdx is ever called. A value
     * outside the list range leaves every card unhighlighted.
     */
    private int selectedIdx = 0;
    private CashingItemClickListener listener;

    public CashingInfoAdapter(Context context, ArrayList<ExtraCashEntity.DataDTO.InfoDTO> withdrawItems) {
        this.mContext = context;
        this.withdrawItemData = withdrawItems;
    }
    /**
     * The cast works because onCreateViewHolder only creates this adapter's ViewHolder. Each bind
     * sets the colors, backgrounds and both texts, so a recycled view keeps nothing from the row
     * it showed before.
     */
    private void handleType(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExtraCashEntity.DataDTO.InfoDTO infoDTO = withdrawItemData.get(position);
        boolean selected = selectedIdx == position;
        // Both branches set the same four properties. Without the else branch, a recycled card
        // that had been highlighted would stay highlighted.
        if (selected) {
            viewHolder.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.binding.cashItemRoot.setBackgroundResource(2131232103);
            viewHolder.binding.cashingItemNewLeft.setBackgroundResource(2131232285);
        } else {
            viewHolder.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#999FA0"));
            viewHolder.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#999FA0"));
            viewHolder.binding.cashItemRoot.setBackgroundResource(2131230948);
            viewHolder.binding.cashingItemNewLeft.setBackgroundResource(2131232284);
        }

        // Calling equals on the literal means a null id falls to the else branch instead of
        // throwing. Id "1" gets a fixed no-threshold label. Any other id shows its reading level,
        // e.g. limit_reading_level 3 gives "阅读等级3级".
        if ("1".equals(infoDTO.getId())) {
            viewHolder.binding.cashingItemNewLeft.setText("无提现门槛");
        } else {
            viewHolder.binding.cashingItemNewLeft.setText("阅读等级" + infoDTO.getLimit_reading_level() + "级");
        }

        // cash is a fraction shown as a percentage without trailing zeros. For example, 0.5 is
        // shown as "50%", 0.07 as "7%" and 0.125 as "12.5%".
        String cashStr = BigDecimal.valueOf(infoDTO.getCash()).movePointRight(2).stripTrailingZeros().toPlainString();

        viewHolder.binding.txtCashingItemTitle.setText(cashStr + "%");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CashingItemBinding binding = CashingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Rebinds every row, because both the old and the new highlighted cards change appearance.
     */
    public void setSelectedIdx(int selectedIdx) {
        this.selectedIdx = selectedIdx;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind call runs against it.
        return withdrawItemData == null ? 0 : withdrawItemData.size();
    }

    public void setOnItemClickListener(CashingItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * The click handler is attached once, when the holder is created. It reads the position at tap
     * time, so a recycled holder reports the row it currently shows.
     */
    final public class ViewHolder extends RecyclerView.ViewHolder {
        public CashingItemBinding binding;
        public ViewHolder(@NonNull View itemView, CashingItemBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.cashingItemRl.setOnClickListener(v -> {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is not
                // laid out, and that value reaches the listener as is.
                int idx = getAdapterPosition();
                // The listener is read at tap time, so it can be set after holders already exist.
                if (listener != null) {
                    listener.onItemClick(idx);
                }
            });
        }
    }

    public interface CashingItemClickListener {
        public void onItemClick(int position);
    }
}
