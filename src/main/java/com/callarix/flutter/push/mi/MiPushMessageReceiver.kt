/*
 * Receives MiPush SDK broadcasts and forwards two kinds of event to the PushPlugin singleton. A
 * notification that arrives is sent on as a one-entry map of its content under "payload". A
 * successful "register" result sends the first command argument as the register id under the "mi"
 * name. Pass-through messages, clicks, permission requests and other command results go only to
 * the SDK's base handling or to the log.
 */
package com.callarix.flutter.push.mi

import android.content.Context
import android.util.Log

import com.callarix.flutter.push.PushPlugin
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {
    /**
     * Pass-through messages and clicks are not forwarded to PushPlugin.
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
        // A null message sends nothing.
        message?.apply {
            PushPlugin.getInstance().onNotification(mapOf("payload" to content))
        }
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        val command = message?.command
        // Only a result code of 0 goes on, and a null message stops here.
        if (message != null && message.resultCode == 0L) {
            // An empty argument list gives null, and then onRegister is not called.
            val registerId = message.commandArguments.firstOrNull()
            if (command == "register") {
                Log.d("PUSH", "MiPush onReceiveRegisterResult COMMAND_REGISTER -> $registerId")
                registerId?.also {
                    PushPlugin.getInstance().onRegister("mi", it)
                }
            }
        }
    }

    /**
     * This callback only logs a register result; forwarding happens in onReceiveRegisterResult.
     */
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
        val command = message?.command
        if (message != null && message.resultCode == 0L) {
            val registerId = message.commandArguments.firstOrNull()
            if (command == "register") {
                Log.d("PUSH", "MiPush onCommandResult COMMAND_REGISTER -> $registerId")
            }
        }
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<out String>?) {
        super.onRequirePermissions(context, permissions)
    }
}
