/*
 * A settings screen for one on/off switch, stored in MmkvStore under BARRAGE_SWITCH and read as on
 * when unset. onCreate assigns the lateinit binding before addListener, which needs it. A tap
 * flips the stored value and swaps the icon. onResume redraws the icon from storage so it matches
 * the stored value whenever the screen returns.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.os.Bundle

import com.dalnora.pack.base.AppBaseActivity
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityBarrageBinding

import app.util.MmkvStore

class BarrageActivity : AppBaseActivity() {
    /**
     * Assigned in onCreate. addListener and onResume both run after that assignment.
     */
    lateinit var binding: ActivityBarrageBinding

    private fun addListener() {
        binding.aboutUsInclude.backIv.setOnClickListener { finish() }
        binding.aboutUsInclude.backTv.text = "弹幕开关"
        // Each tap toggles relative to storage rather than a field: on or unset becomes off, and
        // off becomes on.
        binding.checkboxIcon.setOnClickListener {
            if (MmkvStore.getBoolean("BARRAGE_SWITCH", true)) {
                binding.checkboxIcon.setBackgroundResource(R.drawable.ic_public_btn_off)
                MmkvStore.putBoolean("BARRAGE_SWITCH", false)
            } else {
                binding.checkboxIcon.setBackgroundResource(R.drawable.ic_public_btn_on)
                MmkvStore.putBoolean("BARRAGE_SWITCH", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before addListener, which would otherwise throw
        // UninitializedPropertyAccessException on binding.
        binding = ActivityBarrageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same default of true as the click handler. An unset key therefore shows the on
        // icon, and the first tap turns it off.
        if (MmkvStore.getBoolean("BARRAGE_SWITCH", true)) {
            binding.checkboxIcon.setBackgroundResource(R.drawable.ic_public_btn_on)
        } else {
            binding.checkboxIcon.setBackgroundResource(R.drawable.ic_public_btn_off)
        }
    }

    companion object {
    }

    override fun getPageId(): String {
        return "p_barrage"
    }
}
