/*
 * Builds the personal settings page, which shows the account's avatar, nickname and ID with a
 * login or logout button, and wires rows that open web pages, the about screen, customer service
 * and a recommendation toggle. onCreateView takes the context, fills the fields through initData
 * and then attaches listeners through addListener, which also registers the fragment with
 * AccountManager. onDestroy removes that registration. updateAccountInfo reruns initData, and
 * onResume redraws the toggle icon from the value stored in AccountManager.
 */
package com.dalnora.pack.fragment.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountManager
import app.config.AppConfigManager
import app.dialog.DialogHelper
import app.util.ImageLoaderUtil
import com.melneza.baseutils.AesUtils
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.base.BaseFragment
import com.dalnora.pack.fragment.withdraw.setting.AboutUsActivity
import com.dalnora.pack.utils.AppConfig
import com.dalnora.pack.utils.CustomerServiceHelper
import com.dalnora.pack.web.X5WebViewActivity
import com.google.gson.Gson
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.FragmentPersonalSettingsBinding
import report.EventReporter
import java.util.HashMap

class PersonalSettingsFragment : BaseFragment(), AccountManager.AccountListener {
    private lateinit var binding: FragmentPersonalSettingsBinding
    /**
     * Set from requireContext in onCreateView before any click listener can use it.
     */
    private lateinit var mContext: Context

    private fun addListener() {
        binding.settingBackInclude.backIv.visibility = View.GONE
        binding.settingBackInclude.backTv.text = "我的"

        AccountManager.getInstance().addListener(this)
        // Flips the stored value before the server is told. For example, a stored 1 becomes 0, the
        // icon turns to moon_close and the request carries "0".
        binding.checkboxIcon2.setOnClickListener { _ ->
            val recoSwitch = AccountManager.getInstance().recoSwitch
            if(recoSwitch == 1){
                binding.checkboxIcon2.setBackgroundResource(R.drawable.moon_close)
                //关闭推荐内容
                AccountManager.getInstance().recoSwitch = 0
            }else{
                binding.checkboxIcon2.setBackgroundResource(R.drawable.moon_open)
                AccountManager.getInstance().recoSwitch = 1
            }

            // The body is the JSON of this one-entry map, such as {"reco_switch":"0"}. It is
            // passed through AesUtils.encrypt when AppConfigManager.encryptResponses is set and
            // sent as plain JSON otherwise.
            val params: MutableMap<String, String> = HashMap()
            params["reco_switch"] = AccountManager.getInstance().recoSwitch.toString()
            val body = if (AppConfigManager.encryptResponses) {
                val data = Gson().toJson(params)
                AesUtils.encrypt(data)
            } else {
                Gson().toJson(params)
            }

            // The local value has already changed. If the request fails, the previous value and
            // its icon are restored so local and server state stay together.
            RetrofitHttpManager.post("https://api.example/behaviors/reco_switch")
                    .params("business_data", body).execute(object : SimpleCallBack<String>() {
                        // recoSwitch here is the value captured before the click, not the one just
                        // written.
                        override fun onError(e: ApiException) {
                            AccountManager.getInstance().recoSwitch = recoSwitch
                            binding.checkboxIcon2.setBackgroundResource(
                                    if (recoSwitch == 1) R.drawable.moon_open else R.drawable.moon_close)
                        }
                    })
        }

        binding.itemCustomerService.setOnClickListener { _ ->
            X5WebViewActivity.startWebViewActivity(mContext, AppConfig.buildBaseUrl(false)) { intent: Intent ->
                intent.putExtra("from", "p_user")
                intent.putExtra("title", "用户协议")
                intent.putExtra("key_title_color_black", true)
            }
        }

        binding.itemCustomerRules.setOnClickListener { _ ->
            X5WebViewActivity.startWebViewActivity(mContext, AppConfig.buildBaseUrlAlt(false)) { intent: Intent ->
                intent.putExtra("from", "p_user")
                intent.putExtra("title", "隐私政策")
                intent.putExtra("key_title_color_black", true)
            }
        }

        //点击账号注销
        binding.itemUnregisterAccount.setOnClickListener { _ ->
            X5WebViewActivity.startWebViewActivity(mContext, AppConfig.getConfigValue()) { intent: Intent ->
                intent.putExtra("from", "p_user")
                intent.putExtra("title", "账号注销")
                intent.putExtra("key_title_color_black", true)
            }
        }

        binding.itemAboutUs.setOnClickListener { _ ->
            AboutUsActivity.start(mContext)
        }

        binding.btnPersonalKefu.setOnClickListener { _ ->
            val appVersion = AppConfigManager.versionCode
            // A versionCode of 1 opens the in-app customer service. Any other value reports a
            // help-center click and opens the help center page instead.
            if (appVersion == 1) {
                CustomerServiceHelper.startCustomerService(CustomerServiceHelper.appKey)
                EventReporter.report("b_click_customer_service", null)
            } else {
                EventReporter.report("b_click_help_center", null)
                X5WebViewActivity.startWebViewActivity(mContext, AppConfigManager.helpCenterUrl) { intent: Intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "常见问题")
                    intent.putExtra("key_title_color_black", true)
                }
            }
        }
        // The same button logs a tourist in or logs a signed-in user out, and initData sets its
        // text to match.
        binding.tvLogout.setOnClickListener { _ ->
            if (AccountManager.getInstance().isTourist) {
                // 游客登录，点击登录按钮弹出登录弹窗
                DialogHelper.showWxLoginDialog(mContext, true)
            } else {
                // 用户登录，点击退出按钮退出登录
                AccountManager.getInstance().logout(true)
                // Every activity AccountManager tracks is finished so none survives the logout,
                // and then the welcome screen is started as the new entry point.
                val activitys = AccountManager.getInstance().activities
                for (activity in activitys) {
                    activity.finish()
                }
                val intent = Intent(mContext, WelcomeActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initData() {
        // Reads every shown value from AccountManager at call time, so calling it again refreshes
        // the header and the button text.
        ImageLoaderUtil.loadBlurred(binding.imgUserAvatar, AccountManager.getInstance().avatarUrl, R.drawable.me_default_avatar)
        binding.txtUserNickName.setText(AccountManager.getInstance().uname)
        binding.txtUserId.setText("ID:  " + AccountManager.getInstance().uid)
        if (AccountManager.getInstance().isTourist) {
            // 游客登录
            binding.tvLogout.setText("微信登录")
        } else {
            binding.tvLogout.setText("退出登录")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        // The binding must exist before initData and addListener run, because both touch its
        // views.
        binding = FragmentPersonalSettingsBinding.inflate(layoutInflater)
        initData()
        addListener()
        return binding.root
    }

    override fun updatePublicMsg() {

    }

    override fun getPageId(): String {
        return "p_personal_settings"
    }

    override fun accountStateChange() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in addListener so AccountManager stops calling back into a
        // destroyed fragment.
        AccountManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the icon from the stored value each time the page resumes, so it matches
        // whatever the last toggle or rollback left.
        val recoSwitch = AccountManager.getInstance().recoSwitch
        if(recoSwitch == 1){
            binding.checkboxIcon2.setBackgroundResource(R.drawable.moon_open)
        }else{
            binding.checkboxIcon2.setBackgroundResource(R.drawable.moon_close)
        }
    }

    override fun addMoneyListener() {}

    override fun updateAccountInfo() {
        // Refreshes the avatar, name, ID and login button text by rerunning initData.
        initData()
    }
    companion object{

    }
}
