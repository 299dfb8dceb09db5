/*
 * Binds the withdraw tab's CashingInfoAdapter and the record list's RecordAdapter directly, with
 * no activity, to check what their rows show and how they are sized. The tier test parses tier
 * JSON with Gson into the adapter's own InfoDTO list and reads back each bound title. The record
 * test inflates one row per item view type inside a RecyclerView and checks its layout params.
 */
package com.dalnora.pack.fragment.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.adapter.CashingInfoAdapter;
import com.dalnora.pack.fragment.withdraw.adapter.RecordAdapter;
import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dalnora.pack.fragment.withdraw.entry.RecordEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The withdraw tab's tier grid and the record list's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tiersShowTheirShareAsAPercentageWithoutFloatNoise() {
        // cash is a fraction: 0.07 is 7%, 0.0105 is 1.05% and 1.0 is 100%. A plain double multiply
        // of 0.07 by 100 gives 7.000000000000001, which the expected text rules out.
        ArrayList<ExtraCashEntity.DataDTO.InfoDTO> tiers = new Gson().fromJson(
                "[{\"id\":\"1\",\"cash\":0.07},{\"id\":\"2\",\"cash\":0.0105},{\"id\":\"3\",\"cash\":1.0}]",
                new TypeToken<ArrayList<ExtraCashEntity.DataDTO.InfoDTO>>() {}.getType());
        CashingInfoAdapter adapter = new CashingInfoAdapter(context, tiers);
        RecyclerView grid = new RecyclerView(context);
        // The grid only serves as the parent passed to onCreateViewHolder; it is never attached or
        // laid out.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        String[] shown = new String[tiers.size()];
        for (int i = 0; i < tiers.size(); i++) {
            // Each position gets a fresh holder, bound and read at once.
            CashingInfoAdapter.ViewHolder row = (CashingInfoAdapter.ViewHolder) adapter.onCreateViewHolder(grid, 0);
            adapter.onBindViewHolder(row, i);
            shown[i] = row.binding.txtCashingItemTitle.getText().toString();
        }
        assertEquals(Arrays.asList("7%", "1.05%", "100%"), Arrays.asList(shown));
    }

    @Test
    public void recordRowsTakeTheListsWidth() {
        // The fifth argument is the status, matching WithdrawSupport.record: 0 is under review and
        // 1 is paid, so both rows are covered.
        RecordAdapter adapter = new RecordAdapter(context, Arrays.asList(
                new RecordEntity(25.0, "审核中", "2026-12-01 10:00:00", "wx", 0, "微信提现", ""),
                new RecordEntity(0.3, "提现到微信零钱", "2026-11-30 09:00:00", "wx", 1, "微信提现", "已到账")));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            // Rows only get RecyclerView's own params type when inflated with the list as parent,
            // and their width must be MATCH_PARENT.
            assertTrue(row.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.itemView.getLayoutParams().width);
        }
    }
}
