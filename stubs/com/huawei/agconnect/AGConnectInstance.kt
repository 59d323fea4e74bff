// Stand-in for Huawei's AGConnect SDK: options come from the app's agconnect-services.json.
package com.huawei.agconnect

import org.json.JSONObject

object AGConnectInstance {
    fun getInstance() = this
    fun getOptions() = AGConnectOptions
}

object AGConnectOptions {
    private val json = JSONObject(javaClass.classLoader!!.getResource("agconnect-services.json").readText())

    fun getString(path: String) = path.split('/').fold<String, Any?>(json) { node, key -> (node as? JSONObject)?.opt(key) }?.toString() ?: ""
}
