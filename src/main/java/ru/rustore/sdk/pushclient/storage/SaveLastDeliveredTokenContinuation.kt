/*
 * Holds the state of a suspended PushTokenDataSource.saveLastDeliveredToClientToken call. The data
 * source and a token string are kept across suspensions, and invokeSuspend re-enters the method
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.storage

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushstorage.PushTokenDataSource

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.push.storage.PushTokenDataSource",
    f = "PushTokenDataSource.kt",
    l = [80, 81],
    m = "saveLastDeliveredToClientToken"
)
class SaveLastDeliveredTokenContinuation(
    @JvmField val dataSource: PushTokenDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedDataSource: PushTokenDataSource? = null
    @JvmField var token: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // The null argument is not used on re-entry; the method reads its state from the fields
        // above instead.
        return dataSource.saveLastDeliveredToClientToken(null, this)
    }
}
