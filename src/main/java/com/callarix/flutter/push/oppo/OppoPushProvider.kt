/*
 * Adapts the Heytap push SDK to PushProvider. register initialises the manager and registers with
 * the key and secret from the metadata. An anonymous callback forwards a successful register id to
 * PushPlugin under "oppo" and only logs unregister and error events. unRegister and getRegisterId
 * call the manager directly, without the context.
 */
package com.callarix.flutter.push.oppo

import android.content.Context
import android.util.Log

import com.callarix.flutter.push.PushPlugin
import com.callarix.flutter.push.PushProvider
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

class OppoPushProvider : PushProvider() {
    override fun register(context: Context, metadata: Map<String, String>) {
        // Init runs before register on each call to this method.
        HeytapPushManager.init(context, false);
        HeytapPushManager.register(
            context,
            metadata["com.oppo.push.key"],
            metadata["com.oppo.push.secret"],
            object : ICallBackResultService {
                override fun onRegister(code: Int, registerId: String?, p2: String?, p3: String?) {
                    Log.d("PUSH", "Oppo onRegister -> $code,  $registerId")
                    // Only a zero code with a non-null id is forwarded.
                    if (code == 0 && registerId != null) {
                        PushPlugin.getInstance().onRegister(
                            getPlatformName(),
                            registerId
                        )
                    }
                }

                override fun onUnRegister(p0: Int, p1: String?, p2: String?) {
                    // The unregister result is logged, and nothing reaches PushPlugin.
                    Log.d("PUSH", "Oppo onError -> $p0,  $p1 ,$p2")
                }

                override fun onError(p0: Int, p1: String?, p2: String?, p3: String?) {
                    Log.d("PUSH", "Oppo onError -> $p0,  $p1 , $p2, $p3");
                }

                // The notification status, push status and push time callbacks are ignored.
                override fun onGetNotificationStatus(p0: Int, p1: Int) {
                }

                override fun onGetPushStatus(p0: Int, p1: Int) {
                }

                override fun onSetPushTime(p0: Int, p1: String?) {
                }

            }
        )
    }

    override fun unRegister(context: Context) {
        HeytapPushManager.unRegister();
    }

    override fun getRegisterId(context: Context) {
        // The stored id is forwarded without a null or empty check, unlike the callback path.
        PushPlugin.getInstance().onRegister(getPlatformName(), HeytapPushManager.getRegisterID());
    }

    override fun isSupport(context: Context): Boolean {
        // Support is decided by the SDK for this device.
        return HeytapPushManager.isSupportPush(context)
    }

    override fun getPlatformName(): String {
        return "oppo"
    }
}
