/*
 * The plugin picks a provider by isSupport, and the action methods return nothing, so ids come
 * back later by another path, such as PushPlugin.onRegister.
 */
package com.callarix.flutter.push

import android.content.Context

abstract class PushProvider {
    abstract fun register(context: Context, metadata: Map<String, String>)
    abstract fun unRegister(context: Context)
    abstract fun getRegisterId(context: Context)
    abstract fun getPlatformName(): String
    abstract fun isSupport(context: Context): Boolean
}
