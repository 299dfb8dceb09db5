/*
 * Shows a single-page confirmation of an automatic cash payout, with the amount passed in as the
 * "money" string extra. The static startActivity helper is the way to launch it with that extra.
 * The back control and the confirm button both just close the page.
 */
package com.dalnora.pack.fragment.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.utils.CustomerServiceHelper;
import com.dallenia.yzmfxs.R;

import statusbar.StatusBarConfigurator;

public class AutoCashDetailActivity extends AppBaseActivity implements View.OnClickListener{

    private TextView tvMoney;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cash_detail_activity);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.top_back).setOnClickListener(this);
        tvMoney = findViewById(R.id.tv_money);

        // A missing or empty extra leaves the layout's own text in place; otherwise the value is
        // shown with a plus sign in front, for example "1.5" shows as "+1.5".
        String money = getIntent().getStringExtra("money");
        if(!TextUtils.isEmpty(money)) {
            tvMoney.setText("+" + money);
        }

        TextView tvSubTitle = findViewById(R.id.tv_sub_title);
        tvSubTitle.setText("感谢对"+ CustomerServiceHelper.getAppName()+"的支持");
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    /**
     * Uses the same "money" key that initViews reads; a context that is not an Activity may need
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void startActivity(Context context, String money) {
        Intent intent = new Intent(context,AutoCashDetailActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        StatusBarConfigurator.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public String getPageId() {
        return "p_auto_cash_detail";
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same finish call, and any other clicked id is ignored.
        switch (v.getId()) {
            case R.id.top_back:
            case R.id.btn_sure:
                finish();
                break;
        }
    }
}
