// Stand-in for the Flutter engine's method channels; BinaryMessenger plays Dart.
package io.flutter.plugin.common

import android.os.Looper

class MethodCall(val method: String)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.handlers[name] = handler
    }

    fun invokeMethod(method: String, arguments: Any?) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "$method off the main thread" }
        messenger.sent += Triple(name, method, arguments)
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /**
     * Only success here, whereas Flutter's Result also has error and notImplemented.
     */
    fun interface Result {
        fun success(result: Any?)
    }
}

class BinaryMessenger {
    val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler>()
    val sent = mutableListOf<Triple<String, String, Any?>>()

    fun invoke(channel: String, method: String) = handlers.getValue(channel).onMethodCall(MethodCall(method)) {}
}
