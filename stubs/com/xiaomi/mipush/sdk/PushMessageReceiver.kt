// Stand-in for Xiaomi's push SDK receiver: hands each message from the service to its callback.
package com.xiaomi.mipush.sdk

import android.content.*
import java.io.Serializable

class MiPushMessage(val content: String?) : Serializable

class MiPushCommandMessage(val command: String, val resultCode: Long, val commandArguments: List<String>) : Serializable

abstract class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val m = intent.getSerializableExtra("message")
        when (intent.getStringExtra("kind")) {
            "register" -> onReceiveRegisterResult(context, m as MiPushCommandMessage)
            "command" -> onCommandResult(context, m as MiPushCommandMessage)
            "arrived" -> onNotificationMessageArrived(context, m as MiPushMessage)
            "clicked" -> onNotificationMessageClicked(context, m as MiPushMessage)
            "passThrough" -> onReceivePassThroughMessage(context, m as MiPushMessage)
        }
    }

    open fun onReceivePassThroughMessage(p0: Context?, p1: MiPushMessage?) {}
    open fun onNotificationMessageClicked(p0: Context?, p1: MiPushMessage?) {}
    open fun onNotificationMessageArrived(p0: Context?, p1: MiPushMessage?) {}
    open fun onReceiveRegisterResult(p0: Context?, p1: MiPushCommandMessage?) {}
    open fun onCommandResult(p0: Context?, p1: MiPushCommandMessage?) {}
    open fun onRequirePermissions(p0: Context?, p1: Array<out String>?) {}

    companion object {
        fun intent(context: Context, kind: String, message: Serializable): Intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            .setPackage(context.packageName).putExtra("kind", kind).putExtra("message", message)
    }
}
