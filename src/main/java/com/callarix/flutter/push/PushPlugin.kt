/*
 * Connects the flutter_push channel to one push provider at a time. Attaching stores the context
 * and channel and makes this object the static instance. Dart calls are then forwarded to a
 * provider, and providers answer later through getInstance() with onRegister or onNotification,
 * which move to the main thread.
 */
package com.callarix.flutter.push

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import com.callarix.flutter.push.huawei.HWPushProvider
import com.callarix.flutter.push.mi.MiPushProvider
import com.callarix.flutter.push.oppo.OppoPushProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** Dart's calls go to the first supported provider; its reports go back on the main thread. */
class PushPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var context: Context
    private lateinit var channel: MethodChannel
    /**
     * List order is priority: when several providers report support, the earliest one wins.
     */
    private val providers = listOf(HWPushProvider(), OppoPushProvider(), MiPushProvider())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "flutter_push")
        channel.setMethodCallHandler(this)
        instance = this
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The provider is chosen again on every call, and first throws NoSuchElementException if
        // no provider supports the device.
        val provider = providers.first { it.isSupport(context) }
        when (call.method) {
            "register" -> provider.register(context, metadata())
            "unRegister" -> provider.unRegister(context)
            "getRegisterId" -> provider.getRegisterId(context)
        }
        // The call is answered at once, even for an unknown method, and any id reaches Dart later
        // as a separate onRegister call.
        result.success(null)
    }

    // aapt stores number-like values as numbers.
    private fun metadata() = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData.let { data -> data.keySet().associateWith { data.get(it).toString() } }

    fun onRegister(platform: String, id: String?) = send("onRegister", mapOf("platform" to platform, "id" to id))

    fun onNotification(map: Map<String, Any?>) = send("onNotification", map)

    /**
     * Posting lets providers report from any thread, because channel calls must run on the main
     * thread.
     */
    private fun send(method: String, arguments: Any) {
        Handler(Looper.getMainLooper()).post { channel.invokeMethod(method, arguments) }
    }

    companion object {
        /**
         * Reading it before the first attach throws UninitializedPropertyAccessException, and each
         * later attach replaces it.
         */
        private lateinit var instance: PushPlugin
        fun getInstance() = instance
    }
}
