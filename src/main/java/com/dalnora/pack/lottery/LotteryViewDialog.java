/*
 * The probability and remaining-count strings are shown as given in the header. reportNumber and
 * reportLink are kept only to be passed to each draw request. The prize list is read from the
 * shared static LotteryManager.lotteryList every time it is drawn, and it is cleared when the
 * dialog stops. Opening the dialog again therefore shows no prizes until that list has been filled
 * again.
 */
package com.dalnora.pack.lottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnora.pack.utils.LuckyDrawRequest;
import com.dallenia.yzmfxs.R;

import java.util.List;

import app.account.AccountManager;
import lottery.LotteryManager;

/**
 * The turntable: lists the prizes of LotteryManager.lotteryList with the odds and the draws left;
 * a draw asks the server (LuckyDrawRequest) and marks the prize it names.
 */
public class LotteryViewDialog extends Dialog {
    private final String reportNumber;
    private final String reportLink;
    private final String luckyProbability;
    private final String remainingShares;
    private LinearLayout prizeList;
    private TextView resultView;

    public LotteryViewDialog(Context context, String reportNumber, String reportLink, String luckyProbability, String remainingShares) {
        super(context, R.style.BaseDialog);
        this.reportNumber = reportNumber;
        this.reportLink = reportLink;
        this.luckyProbability = luckyProbability;
        this.remainingShares = remainingShares;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery);
        ((TextView) findViewById(R.id.lottery_info)).setText("中奖概率 " + luckyProbability + "，剩余次数 " + remainingShares);
        prizeList = findViewById(R.id.lottery_list);
        resultView = findViewById(R.id.lottery_result);
        // null matches no prize id, so the first render shows every prize in dark gray.
        showPrizes(null);
        findViewById(R.id.lottery_draw).setOnClickListener(v -> draw());
        findViewById(R.id.lottery_close).setOnClickListener(v -> dismiss());
    }

    /** The shown prizes are dropped when the dialog goes. */
    @Override
    protected void onStop() {
        super.onStop();
        LotteryManager.lotteryList.clear();
    }

    /**
     * Rebuilds the rows from scratch on each call. For example, with prizes whose ids are "1" and
     * "2" and wonId "2", the second row turns red and the first stays dark gray.
     */
    private void showPrizes(String wonId) {
        prizeList.removeAllViews();
        List<LotteryInfoEntity> prizes = LotteryManager.lotteryList;
        for (LotteryInfoEntity prize : prizes) {
            TextView item = new TextView(getContext());
            item.setText(prize.getName());
            item.setPadding(16, 8, 16, 8);
            // A prize with a null id is never highlighted, even when wonId is also null.
            item.setTextColor(prize.getId() != null && prize.getId().equals(wonId) ? Color.RED : Color.DKGRAY);
            prizeList.addView(item);
        }
    }

    private void draw() {
        LuckyDrawRequest.requestLuckyDraw(reportNumber, reportLink, new LuckyDrawRequest.LuckyDrawCallback() {
            @Override
            public void onResult(String id, double cashBalance, int lotteryType, String reward) {
                // The balance is stored before the listeners are notified, so they read the new
                // value.
                AccountManager.getInstance().setCashBalanceValue(cashBalance);
                AccountManager.getInstance().notifyAllListeners();
                showPrizes(id);
                // lottery_type 0 is a cash prize and shows the reward amount. Any other type shows
                // a thank-you line instead.
                resultView.setText(lotteryType == 0 ? "获得 " + reward + " 元" : "谢谢参与");
            }

            @Override
            public void onError(String error) {
                // The error text replaces the previous result. The prize list keeps its last
                // highlight.
                resultView.setText(error);
            }
        });
    }
}
