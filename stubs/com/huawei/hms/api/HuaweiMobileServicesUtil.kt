// Stand-in for the HMS SDK's check: 0 (available) only when HMS Core is installed.
package com.huawei.hms.api

import android.content.Context

object HuaweiMobileServicesUtil {
    /**
     * Skips the SDK's version check.
     */
    fun isHuaweiMobileServicesAvailable(context: Context) =
        if (runCatching { context.packageManager.getPackageInfo("com.huawei.hwid", 0) }.isSuccess) 0 else 1
}
