package com.dalnora.pack.fragment.withdraw.setting

import app.util.Logger2
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException

/**
 * Reply to a change of the recommendation switch: the switch is already set on the device, so the
 * reply is only logged.
 */
class RecoSwitchCallback : SimpleCallBack<String>() {
    override fun onError(e: ApiException) {
        Logger2.log("RecoSwitch", "onError " + e.message)
    }

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        Logger2.log("RecoSwitch", "onSuccess $result")
    }
}
