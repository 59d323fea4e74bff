// Stand-in for the HMS SDK's failed call.
package com.huawei.hms.common

/**
 * Lacks the SDK's getStatusCode.
 */
class ApiException(message: String) : Exception(message)
