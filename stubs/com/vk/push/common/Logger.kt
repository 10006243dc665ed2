// Stand-in for the VK Push SDK (not served by any registry): the SDK's logger interface.
package com.vk.push.common

interface Logger {
    fun createLogger(tag: String): Logger

    fun createLogger(owner: Any): Logger = createLogger(owner.javaClass.simpleName)

    fun info(message: String, throwable: Throwable? = null)

    fun warn(message: String, throwable: Throwable? = null)

    fun error(message: String, throwable: Throwable? = null)
}
