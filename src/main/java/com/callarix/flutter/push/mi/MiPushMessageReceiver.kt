package com.callarix.flutter.push.mi

import android.content.Context
import android.util.Log

import com.callarix.flutter.push.PushPlugin
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {
    override fun onReceivePassThroughMessage(p0: Context?, p1: MiPushMessage?) {
        super.onReceivePassThroughMessage(p0, p1)
    }

    override fun onNotificationMessageClicked(p0: Context?, p1: MiPushMessage?) {
        super.onNotificationMessageClicked(p0, p1)
    }

    override fun onNotificationMessageArrived(p0: Context?, p1: MiPushMessage?) {
        super.onNotificationMessageArrived(p0, p1)
        // Only arrived notifications are forwarded, with the message content under the payload
        // key. Clicks and pass-through messages go only to the base class.
        p1?.apply {
            PushPlugin.getInstance().onNotification(mapOf("payload" to content))
        }
    }

    override fun onReceiveRegisterResult(p0: Context?, p1: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(p0, p1)
        val command = p1?.command
        // Only a zero result code is handled; failed results produce no callback.
        if (p1 != null && p1.resultCode == 0L) {
            // The id is the first command argument, or null when there are none.
            val registerId = p1.commandArguments.firstOrNull()
            if (command == "register") {
                Log.d("PUSH", "MiPush onReceiveRegisterResult COMMAND_REGISTER -> $registerId")
                // This is where the Mi registration reaches the plugin; onCommandResult only logs
                // the same result.
                registerId?.also {
                    PushPlugin.getInstance().onRegister("mi", it)
                }
            }
        }
    }

    override fun onCommandResult(p0: Context?, p1: MiPushCommandMessage?) {
        super.onCommandResult(p0, p1)
        val command = p1?.command
        if (p1 != null && p1.resultCode == 0L) {
            val registerId = p1.commandArguments.firstOrNull()
            if (command == "register") {
                Log.d("PUSH", "MiPush onCommandResult COMMAND_REGISTER -> $registerId")
            }
        }
    }

    override fun onRequirePermissions(p0: Context?, p1: Array<out String>?) {
        super.onRequirePermissions(p0, p1)
    }
}
