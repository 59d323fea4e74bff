// Stand-in for the HMS push service's tokens.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class HmsInstanceId(private val context: Context) {
    /**
     * Ignores scope here, where HMS expects "HCM".
     */
    fun getToken(appId: String?, scope: String) = tokens.computeIfAbsent(key(appId)) { "$it:${UUID.randomUUID()}" }
    fun deleteToken(appId: String?, scope: String) = tokens.remove(key(appId))
    private fun key(appId: String?) = if (appId.isNullOrEmpty()) throw ApiException("no app id") else "$appId:${context.packageName}"

    companion object {
        private val tokens = ConcurrentHashMap<String, String>()
        fun getInstance(context: Context) = HmsInstanceId(context)
    }
}
