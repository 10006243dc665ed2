/*
 * Keeps the state of a suspended onPushTokenRefreshed call on SubscribeComponent so that it can
 * continue after each suspension. invokeSuspend stores the outcome and calls the method again with
 * this object, and the method finds its saved token and flag here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushcomponents.SubscribeComponent

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.SubscribeComponent",
    f = "SubscribeComponent.kt",
    l = [167, 168],
    m = "onPushTokenRefreshed-Du7M8sQ"
)
class OnPushTokenRefreshedContinuation(
    @JvmField val component: SubscribeComponent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedComponent: SubscribeComponent? = null
    @JvmField var token: String? = null
    @JvmField var flag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // The token argument is null because the resumed call reads its state from this
        // continuation's fields instead.
        return component.onPushTokenRefreshed(null, this)
    }
}
