/*
 * Wraps Huawei Mobile Services push behind the shared PushProvider contract. Registering and
 * reading the token are the same operation: a background thread reads the app id from the
 * AGConnect config and asks HmsInstanceId for a token. A non-empty token is reported to PushPlugin
 * under the "huawei" name.
 */
package com.callarix.flutter.push.huawei

import android.content.Context
import android.text.TextUtils

import com.callarix.flutter.push.PushPlugin
import com.callarix.flutter.push.PushProvider
import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiMobileServicesUtil
import com.huawei.hms.common.ApiException

class HWPushProvider : PushProvider() {


    /**
     * The metadata map is ignored; registering only requests the token through getRegisterId.
     */
    override fun register(context: Context, metadata: Map<String, String>) {
        getRegisterId(context)
    }

    override fun unRegister(context: Context) {
        // The token calls run on a new thread so the caller is not blocked, and the method returns
        // before deletion finishes.
        Thread {
            try {
                val appId: String = AGConnectInstance.getInstance().getOptions()
                    .getString("client/app_id")
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            } catch (e: ApiException) {
            }
        }.start()
    }

    override fun getRegisterId(context: Context) {
        Thread {
            try {
                val appId: String = AGConnectInstance.getInstance().getOptions()
                    .getString("client/app_id")
                val token: String? = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                // A null or empty token is dropped, so PushPlugin hears nothing for this attempt.
                if (!TextUtils.isEmpty(token)) {
                    PushPlugin.getInstance().onRegister(getPlatformName(), token!!)
                }
            } catch (e: Exception) {
                // Failures are only printed, and no error reaches PushPlugin.
                e.printStackTrace()
            }
        }.start()
    }

    override fun isSupport(context: Context): Boolean {
        // Only a result code of 0 counts as supported.
        return HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
    }

    override fun getPlatformName(): String {
        return "huawei"
    }
}
