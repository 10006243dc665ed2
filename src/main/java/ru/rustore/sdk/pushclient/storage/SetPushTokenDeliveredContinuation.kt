/*
 * Keeps the state of a suspended PushTokenDataSource.setPushTokenDeliveredToClientApp call, saving
 * only the data source between suspensions. invokeSuspend re-enters the method with this object so
 * that it continues at the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.storage

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushstorage.PushTokenDataSource

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.push.storage.PushTokenDataSource",
    f = "PushTokenDataSource.kt",
    l = [71, 72],
    m = "setPushTokenDeliveredToClientApp"
)
class SetPushTokenDeliveredContinuation(
    @JvmField val dataSource: PushTokenDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedDataSource: PushTokenDataSource? = null
    /**
     * Holds the success value or Result's internal failure wrapper, so the method must check for a
     * failure before using it.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        return dataSource.setPushTokenDeliveredToClientApp(this)
    }
}
