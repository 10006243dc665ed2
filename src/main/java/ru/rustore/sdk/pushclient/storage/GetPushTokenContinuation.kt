/*
 * Resumes a suspended PushTokenDataSource.getPushToken call. Unlike a plain pass-through, it turns
 * the finished String result into a PushToken before returning it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.storage

import Cc.c_2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushstorage.PushTokenDataSource
import pushtoken.PushToken

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.push.storage.PushTokenDataSource",
    f = "PushTokenDataSource.kt",
    l = [58],
    m = "getPushToken-JT9GLNw"
)
class GetPushTokenContinuation(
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
        val value = dataSource.getPushToken(this)
        // The suspension marker must pass through unwrapped, or the caller could not tell that the
        // call is still pending.
        if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value
        }
        // For example, a finished result of "abc" is returned as PushToken("abc"); a value that is
        // not a String throws ClassCastException here.
        return PushToken(value as String)
    }
}
