// Stand-in for Oppo's push SDK callback, as the app implements it.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(code: Int, registerId: String?, p2: String?, p3: String?)
    fun onUnRegister(p0: Int, p1: String?, p2: String?)
    fun onError(p0: Int, p1: String?, p2: String?, p3: String?)
    fun onGetNotificationStatus(p0: Int, p1: Int)
    fun onGetPushStatus(p0: Int, p1: Int)
    fun onSetPushTime(p0: Int, p1: String?)
}
