// Stand-in for the Flutter engine: it attaches plugins to the Dart side's messenger.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    val dartExecutor = BinaryMessenger()
    private val binding = FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor)
    val plugins get() = this

    /**
     * Attaches duplicates, whereas Flutter skips repeated plugin classes.
     */
    fun add(plugin: FlutterPlugin) = plugin.onAttachedToEngine(binding)
}
