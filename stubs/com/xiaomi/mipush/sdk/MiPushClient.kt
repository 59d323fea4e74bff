// Stand-in for Xiaomi's push SDK and service.
package com.xiaomi.mipush.sdk

import android.content.Context
import java.util.UUID

object MiPushClient {
    /**
     * Kept only in memory here, while the SDK stores it across restarts.
     */
    private var regId: String? = null

    fun registerPush(context: Context, appId: String?, appKey: String?) {
        val ok = !appId.isNullOrEmpty() && !appKey.isNullOrEmpty()
        if (ok) regId = UUID.nameUUIDFromBytes("$appId:$appKey:${context.packageName}".toByteArray()).toString()
        val result = MiPushCommandMessage("register", if (ok) 0 else 1, listOfNotNull(regId.takeIf { ok }))
        context.sendBroadcast(PushMessageReceiver.intent(context, "register", result))
    }

    fun unregisterPush(context: Context) {
        regId = null
    }

    fun getRegId(context: Context) = regId
}
