/*
 * Robolectric tests of the whole path: fake installed packages decide which provider the plugin
 * picks, and BinaryMessenger plays Dart by invoking channel methods and recording each message
 * sent back.
 */
package com.callarix.flutter.push

import android.content.pm.PackageInfo
import android.os.Looper
import com.callarix.flutter.push.mi.MiPushProvider
import com.callarix.flutter.push.oppo.OppoPushProvider
import com.xiaomi.mipush.sdk.*
import io.flutter.plugin.common.BinaryMessenger
import jy.xianayi.flutter_xianayi_ydt.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushPluginTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var dart: BinaryMessenger

    /**
     * Installs packages that the support checks can see, then starts the activity whose engine
     * carries the plugin.
     */
    private fun start(vararg installed: String) {
        installed.forEach { shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = it }) }
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
    }

    private fun sentAfter(action: () -> Unit): List<Any?> {
        val before = dart.sent.size
        action()
        // Up to 50 rounds run posted main-looper work and sleep 10 ms only while nothing new has
        // arrived, so other threads get about half a second.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dart.sent.size == before) Thread.sleep(10)
        }
        return dart.sent.drop(before)
    }

    private fun idAfter(method: String, platform: String): Any? {
        // single fails unless exactly one message came, and comparing the whole triple also checks
        // the channel, the method name, the platform, and that the map has no key besides platform
        // and id.
        val sent = sentAfter { dart.invoke("flutter_push", method) }.single() as Triple<*, *, *>
        val id = (sent.third as Map<*, *>)["id"]
        assertEquals(Triple("flutter_push", "onRegister", mapOf("platform" to platform, "id" to id)), sent)
        return id
    }

    private fun checkRegisterAndGetId(platform: String): Any? {
        val id = idAfter("register", platform)
        assertNotNull(id)
        assertEquals(id, idAfter("getRegisterId", platform))
        assertTrue(sentAfter { dart.invoke("flutter_push", "unRegister") }.isEmpty())
        return id
    }

    @Test
    fun startsAndRegistersWithXiaomiAndForwardsArrivedNotifications() {
        start()
        checkRegisterAndGetId("mi")
        // Once unregistered, Xiaomi has no id, so getRegisterId reports null.
        assertNull(idAfter("getRegisterId", "mi"))
        assertTrue(sentAfter { MiPushProvider().register(context, mapOf("com.xiaomi.push.id" to "id")) }.isEmpty())
        // Each message's content is its kind, so only the arrived one may be forwarded, with that
        // content as its payload.
        for (kind in listOf("clicked", "arrived")) context.sendBroadcast(PushMessageReceiver.intent(context, kind, MiPushMessage(kind)))
        assertEquals(listOf(Triple("flutter_push", "onNotification", mapOf("payload" to "arrived"))), sentAfter {})
    }

    @Test
    fun picksHuaweiWithHmsCoreAndGetsANewTokenAfterUnRegister() {
        // With both services installed, huawei wins by coming first in the plugin's provider list.
        start("com.huawei.hwid", "com.heytap.mcs")
        val token = checkRegisterAndGetId("huawei")
        assertNotEquals(token, idAfter("getRegisterId", "huawei"))
    }

    @Test
    fun picksOppoWithItsServiceAndForgetsTheIdOnUnRegister() {
        start("com.heytap.mcs")
        checkRegisterAndGetId("oppo")
        assertNull(idAfter("getRegisterId", "oppo"))
        assertTrue(sentAfter { OppoPushProvider().register(context, mapOf("com.oppo.push.key" to "key")) }.isEmpty())
    }
}
