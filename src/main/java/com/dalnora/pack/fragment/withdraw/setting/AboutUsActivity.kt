/*
 * Shows a static about page with a back button that finishes the screen, a title, and the version
 * formatted into a string resource. It also shows the install channel and two text blocks from
 * resources. Other screens open it through start.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalnora.pack.base.AppBaseActivity
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityAboutUsBinding

import io.legado.app.utils.gone
import io.legado.app.utils.visible

import app.util.ChannelHelper

class AboutUsActivity : AppBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aboutUsInclude.backIv.setOnClickListener {
            finish()
        }
        binding.aboutUsInclude.backTv.text = "关于我们"
        // If the setting_versionname format and its argument don't match, the exception is caught
        // before assignment. The version view then keeps its layout text instead of crashing
        // onCreate.
        try {
            binding.tvAppVersion.text =
                String.format(getString(R.string.setting_versionname), "1.0.3.2")
        } catch (e: java.lang.Exception) { }
        // For the "vivo" channel the row gets gone(), otherwise visible(). Its text is set below
        // in both cases.
        if (ChannelHelper.getChannel(this).equals("vivo")) {
            binding.settingChannel.gone()
        } else {
            binding.settingChannel.visible()
        }
        binding.settingChannel.text =
            String.format(getString(R.string.setting_channel), ChannelHelper.getChannel(this))
        binding.abountApp2.text = resources.getString(R.string.about_app2_content)
        binding.tvAppTips.text = resources.getString(R.string.about_app_tips)
    }

    companion object {
        /**
         * Takes any Context, so callers need no Intent setup of their own.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun getPageId(): String {
        return "p_about_us"
    }
}
