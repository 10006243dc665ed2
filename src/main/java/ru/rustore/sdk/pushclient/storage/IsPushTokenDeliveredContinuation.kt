@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.storage

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushstorage.PushTokenDataSource

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.push.storage.PushTokenDataSource",
    f = "PushTokenDataSource.kt",
    l = [67],
    m = "isPushTokenDeliveredToClientApp"
)
/**
 * Holds the suspended state of isPushTokenDeliveredToClientApp, which has a single suspension
 * point.
 */
class IsPushTokenDeliveredContinuation(
    @JvmField val dataSource: PushTokenDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the method with this continuation so it resumes after the suspension with the
        // stored result.
        return dataSource.isPushTokenDeliveredToClientApp(this)
    }
}
