package com.dalnora.pack.fragment.withdraw.setting

import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException

/**
 * Reply of the settings screen's /behaviors/reco_switch post. The switch has already changed
 * locally, so a failure is ignored.
 */
class RecoSwitchCallback : SimpleCallBack<String>() {
    override fun onError(e: ApiException) {}
}

/**
 * Reply of PersonalizedActivity's /behaviors/reco_switch post; like RecoSwitchCallback, a failure
 * is ignored.
 */
class PersonalizedCallback : SimpleCallBack<String>() {
    override fun onError(e: ApiException) {}
}
