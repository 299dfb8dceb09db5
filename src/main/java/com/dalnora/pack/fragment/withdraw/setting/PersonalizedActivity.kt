/*
 * Shows a single toggle for personalised recommendations. The toggle state lives in
 * AccountManager.recoSwitch, shared with the matching toggle on PersonalSettingsActivity. Each tap
 * flips that flag, repaints the icon and posts the new value to the server. onResume repaints the
 * icon from the flag, so the screen shows the current value each time it appears.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.os.Bundle
import com.melneza.retrofithttp.RetrofitHttpManager
import com.dalnora.pack.base.AppBaseActivity
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityPersonalizedBinding
import app.account.AccountManager

class PersonalizedActivity : AppBaseActivity() {
    lateinit var binding: ActivityPersonalizedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    override fun getPageId(): String {
        return "p_personalized"
    }

    private fun addListener() {
        binding.aboutUsInclude.backIv.setOnClickListener {
            finish()
        }
        binding.aboutUsInclude.backTv.text = "个性化推荐"
        // As on the settings screen, only 1 means on: 1 becomes 0, and anything else becomes 1
        // along with the selected icon.
        binding.checkboxIcon.setOnClickListener {
            if (AccountManager.getInstance().recoSwitch==1){
                binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_default)
                AccountManager.getInstance().recoSwitch=0
            }else{
                binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_selector)
                AccountManager.getInstance().recoSwitch=1
            }
            // Unlike the settings screen, the value goes as a plain status parameter, for example
            // "0" after switching off, with no JSON or encryption.
            RetrofitHttpManager.post("https://api.example/behaviors/reco_switch")
                .params("status", AccountManager.getInstance().recoSwitch.toString())
                .execute(PersonalizedCallback())
        }
    }

    override fun onResume() {
        super.onResume()
        // Paints the initial icon too, since onCreate never sets it.
        if (AccountManager.getInstance().recoSwitch==1){
            binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_selector)
        }else{
            binding.checkboxIcon.setBackgroundResource(R.drawable.template_check_icon_default)
        }
    }

    companion object

}
