// Stand-in for Oppo's push SDK and service (package com.heytap.mcs).
package com.heytap.msp.push

import android.content.Context
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.UUID

object HeytapPushManager {
    private var callback: ICallBackResultService? = null
    private var registerId: String? = null

    /**
     * Does nothing in this stub, whereas Oppo's SDK must be set up by init before register.
     */
    fun init(context: Context, debug: Boolean) {}

    fun isSupportPush(context: Context) = runCatching { context.packageManager.getPackageInfo("com.heytap.mcs", 0) }.isSuccess

    fun register(context: Context, key: String?, secret: String?, callback: ICallBackResultService) {
        this.callback = callback
        val ok = !key.isNullOrEmpty() && !secret.isNullOrEmpty()
        if (ok) registerId = UUID.nameUUIDFromBytes("$key:$secret:${context.packageName}".toByteArray()).toString()
        callback.onRegister(if (ok) 0 else -1, registerId.takeIf { ok }, null, null)
    }

    fun getRegisterID() = registerId

    fun unRegister() {
        registerId = null
        callback?.onUnRegister(0, null, null)
    }
}
