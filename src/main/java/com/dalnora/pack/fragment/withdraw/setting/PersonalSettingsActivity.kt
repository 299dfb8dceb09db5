/*
 * Shows the account settings screen: a header with avatar, nickname and ID from the AccountManager
 * singleton, two toggles, and rows that open web pages, other settings screens or the logout flow.
 * onCreate inflates the binding, fills the header through initData and wires clicks in
 * addListener, which also registers this activity as an AccountManager listener that onDestroy
 * removes again. onResume repaints both toggles from stored state: the recommendation flag held by
 * AccountManager and the barrage flag kept in MmkvStore. Row taps arrive in onClick, which drops
 * repeated taps and dispatches by view id.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneza.baseutils.AesUtils
import com.melneza.retrofithttp.RetrofitHttpManager
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.utils.AppConfig
import com.dalnora.pack.utils.CustomerServiceHelper
import com.dalnora.pack.web.X5WebViewActivity
import com.google.gson.Gson
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityPersonalSettingsBinding
import app.account.AccountManager
import app.config.AppConfigManager
import app.dialog.DialogHelper
import app.util.AppContext
import app.util.ChannelHelper
import app.util.ClickThrottle
import app.util.ImageLoaderUtil
import app.util.MmkvStore
import report.EventReporter
import java.util.HashMap

class PersonalSettingsActivity : AppBaseActivity(), AccountManager.AccountListener {
    private lateinit var binding: ActivityPersonalSettingsBinding
    private lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalSettingsBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        // initData must run after setContentView because it writes into the inflated binding
        // views.
        initData()
        addListener()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener registration so the AccountManager singleton stops holding and
        // calling back into this destroyed activity.
        AccountManager.getInstance().removeListener(this)
    }

    override fun getPageId(): String {
        return "p_personal_settings"
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume rather than once in onCreate, so a value changed on another
        // screen, such as PersonalizedActivity, is shown when the user comes back here.
        if (AccountManager.getInstance().recoSwitch==1){
            binding.checkboxIcon2.setBackgroundResource(R.drawable.template_check_icon_selector)
        }else{
            binding.checkboxIcon2.setBackgroundResource(R.drawable.template_check_icon_default)
        }

        // 弹幕开关：true 开启，false 关闭
        if (MmkvStore.getBoolean("BARRAGE_SWITCH", true)){
            binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_selector)
        }else{
            binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_default)
        }

    }

    private fun addListener() {
        binding.settingBackInclude.backTv.text = "设置"
        // From here on, account updates reach updateAccountInfo, which repaints the header.
        AccountManager.getInstance().addListener(this)
        // The rows call onClick from the layout (android:onClick); the included back arrow here.
        binding.settingBackInclude.backIv.setOnClickListener { onClick(it) }
        // 个性化推荐
        binding.checkboxIcon2.setOnClickListener {
            // Only the value 1 counts as on; 1 becomes 0, and any other value, for example 0,
            // becomes 1. The icon and the stored flag change at once, before the request below is
            // sent.
            if (AccountManager.getInstance().recoSwitch==1){
                binding.checkboxIcon2.setBackgroundResource(R.drawable.template_check_icon_default)
                AccountManager.getInstance().recoSwitch=0
            }else{
                binding.checkboxIcon2.setBackgroundResource(R.drawable.template_check_icon_selector)
                AccountManager.getInstance().recoSwitch=1
            }
            // Builds a one-entry map, for example {"reco_switch":"1"} after switching on,
            // serialised with Gson into the business_data parameter.
            var map: MutableMap<String,String> = HashMap()
            map.put("reco_switch",AccountManager.getInstance().recoSwitch.toString())
            // The JSON is passed through AesUtils.encrypt only when
            // AppConfigManager.encryptResponses is set; otherwise the plain JSON string is sent.
            var json = if (AppConfigManager.encryptResponses) AesUtils.encrypt(Gson().toJson(map)) else Gson().toJson(map)
            RetrofitHttpManager.post("https://api.example/behaviors/reco_switch")
                .params("business_data", json)
                .execute(RecoSwitchCallback())
        }
        //开启关闭弹幕
        binding.checkboxIcon.setOnClickListener(){
            // A missing key reads as true, so the first tap on a fresh install switches barrage
            // off and stores false.
            var b = MmkvStore.getBoolean("BARRAGE_SWITCH", true)
            if (b){
                binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_default)
                MmkvStore.putBoolean("BARRAGE_SWITCH", false)
            }else{
                binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_selector)
                MmkvStore.putBoolean("BARRAGE_SWITCH", true)
            }
        }
    }

    private fun initData() {
        // The avatar is loaded through loadBlurred, with R.mipmap.avatar as the fallback image.
        ImageLoaderUtil.loadBlurred(binding.imgUserAvatar, AccountManager.getInstance().avatarUrl, R.mipmap.avatar)
        binding.txtUserNickName.text = AccountManager.getInstance().uname
        binding.txtUserId.text = "ID:  ${AccountManager.getInstance().uid}"
        // tv_logout2 is the logout row (a tourist's WeChat login); tv_logout is the account cancel.
        if (AccountManager.getInstance().isTourist) {
            binding.tvLogout2.text = "微信登录"
        } else {
            binding.tvLogout2.text = "退出登录"
        }
    }

    fun onClick(v: View) {
        // A second tap on the same view id that ClickThrottle reports as a repeat is ignored, so a
        // double tap cannot open two pages or log out twice.
        if (ClickThrottle.isRepeat(v.id))
            return
        when (v.id) {
            R.id.back_iv -> finish()
            // 常见问题
            R.id.tv_help_center -> {
                // Customer service opens only when versionCode is exactly 1 and the channel is not
                // "vivo"; every other combination opens the help center web page and reports a
                // different event.
                if (AppConfigManager.versionCode == 1 && ChannelHelper.getChannel(AppContext.getContext()) != "vivo") {
                    val appKey =
                        CustomerServiceHelper.appKey
                    CustomerServiceHelper.startCustomerService(appKey)
                    EventReporter.report("b_click_customer_service", null)
                }else {
                    EventReporter.report("b_click_help_center", null)
                    X5WebViewActivity.startWebViewActivity(
                            mContext,
                            AppConfigManager.helpCenterUrl
                    ) { intent ->
                        intent.putExtra("from", "p_user")
                        intent.putExtra("title", "常见问题")
                        intent.putExtra("key_title_color_black", true)
                    }
                }
            }
            // 隐私政策
            R.id.tv_privacy_policy -> {
                X5WebViewActivity.startWebViewActivity(
                    mContext,
                    AppConfig.buildBaseUrlAlt(false)
                ) { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("key_title_color_black", true)
                }
            }
            // 用户协议
            R.id.tv_register_protocol -> {
                X5WebViewActivity.startWebViewActivity(
                    mContext,
                    AppConfig.buildBaseUrl(false)
                ) { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("key_title_color_black", true)
                }
            }
            R.id.item_barrage -> startActivity(Intent(mContext, BarrageActivity::class.java))
            R.id.item_personalized -> startActivity(Intent(mContext, PersonalizedActivity::class.java))
            // 关于我们
            R.id.txt_about_us -> {
                AboutUsActivity.start(
                    mContext
                )
            }

            // 账号注销
            R.id.tv_logout -> {
                // The web page address comes from AppConfig.getConfigValue, with the same extras
                // as the other web rows.
                X5WebViewActivity.startWebViewActivity(
                    mContext,
                    AppConfig.getConfigValue()
                ) { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "账号注销")
                    intent.putExtra("key_title_color_black", true)
                }
            }
            // 退出登录
            R.id.tv_logout2 -> {
                if (AccountManager.getInstance().isTourist) {
                    DialogHelper.showWxLoginDialog(mContext, true)
                } else {
                    // Order matters here: the account is logged out first, then every activity in
                    // AccountManager's list, this one included if listed, is finished, and only
                    // then is WelcomeActivity started as the new entry point.
                    AccountManager.getInstance().logout(true)
                    val activities = AccountManager.getInstance()
                        .activities
                    for (i in activities.indices) {
                        activities[i].finish()
                    }
                    val intent = Intent(mContext, WelcomeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun accountStateChange() {
    }

    /**
     * Re-runs initData so the nickname, ID, avatar and the login or logout label follow the
     * current account.
     */
    override fun updateAccountInfo() {
        initData()
    }

    override fun updatePublicMsg() {
    }
    override fun addMoneyListener() {
    }

    companion object {
        /**
         * Launches this screen from any Context.
         */
        fun launch(mContext: Context) {
            mContext.startActivity(Intent(mContext, PersonalSettingsActivity::class.java))
        }
    }


}
