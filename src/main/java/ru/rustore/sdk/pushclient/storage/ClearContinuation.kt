@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.storage

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushstorage.PushTokenDataSource

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.push.storage.PushTokenDataSource",
    f = "PushTokenDataSource.kt",
    l = [85, 86],
    m = "clear"
)
/**
 * Holds the suspended state of dataSource.clear so the call can resume where it stopped. The
 * fields persist values across suspension points, and label records which point was reached.
 */
class ClearContinuation(
    @JvmField val dataSource: PushTokenDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Keeps the data source across a suspension so the resumed call can use it again.
     */
    @JvmField var savedDataSource: PushTokenDataSource? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // Re-enters clear with this continuation, which makes it pick up from the stored label
        // instead of starting over.
        return dataSource.clear(this)
    }
}
