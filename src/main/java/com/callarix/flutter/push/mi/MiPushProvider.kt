/*
 * Adapts the Xiaomi MiPush client to PushProvider. The register id is delivered later through
 * MiPushMessageReceiver, or read directly on request.
 */
package com.callarix.flutter.push.mi

import android.content.Context

import com.callarix.flutter.push.PushPlugin
import com.callarix.flutter.push.PushProvider
import com.xiaomi.mipush.sdk.MiPushClient

class MiPushProvider : PushProvider() {
    /**
     * The app id and key come from these metadata entries, and a missing entry is passed on as
     * null.
     */
    override fun register(context: Context, metadata: Map<String, String>) {
        MiPushClient.registerPush(
            context,
            metadata["com.xiaomi.push.id"],
            metadata["com.xiaomi.push.key"]
        )
    }

    override fun unRegister(context: Context) {
        MiPushClient.unregisterPush(context)
    }

    override fun getRegisterId(context: Context) {
        // The stored id is passed to PushPlugin as returned, without an emptiness check.
        PushPlugin.getInstance().onRegister("mi", MiPushClient.getRegId(context));
    }

    override fun getPlatformName(): String {
        return "mi"
    }

    override fun isSupport(context: Context): Boolean {
        // Support is reported for every device, with no check.
        return true
    }
}
