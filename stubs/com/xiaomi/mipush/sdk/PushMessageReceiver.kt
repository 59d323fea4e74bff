// Stand-in for Xiaomi's push SDK receiver: hands each message from the service to its callback.
package com.xiaomi.mipush.sdk

import android.content.*
import java.io.Serializable

class MiPushMessage(val content: String?) : Serializable

class MiPushCommandMessage(val command: String, val resultCode: Long, val commandArguments: List<String>) : Serializable

abstract class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val m = intent.getSerializableExtra("message")
        // Messages arrive only through intent() below, keyed by a kind extra, and unknown kinds
        // are dropped, whereas the SDK decodes its service's own messages.
        when (intent.getStringExtra("kind")) {
            "register" -> onReceiveRegisterResult(context, m as MiPushCommandMessage)
            "command" -> onCommandResult(context, m as MiPushCommandMessage)
            "arrived" -> onNotificationMessageArrived(context, m as MiPushMessage)
            "clicked" -> onNotificationMessageClicked(context, m as MiPushMessage)
            "passThrough" -> onReceivePassThroughMessage(context, m as MiPushMessage)
        }
    }

    open fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {}
    open fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {}
    open fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {}
    open fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {}
    open fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {}
    open fun onRequirePermissions(context: Context?, permissions: Array<out String>?) {}

    companion object {
        fun intent(context: Context, kind: String, message: Serializable): Intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            .setPackage(context.packageName).putExtra("kind", kind).putExtra("message", message)
    }
}
