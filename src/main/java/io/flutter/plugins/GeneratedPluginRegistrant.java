/*
 * Each call attaches a new PushPlugin, which registers flutter_push on that engine's messenger and
 * replaces the plugin's static instance.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Adds the app's plugins to the engine, as the Flutter tool generates it. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.callarix.flutter.push.PushPlugin());
    }
}
