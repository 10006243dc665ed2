@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushcomponents.SubscribeComponent

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.SubscribeComponent",
    f = "SubscribeComponent.kt",
    l = [138],
    m = "getToken"
)
/**
 * Holds the suspended state of getToken, which has a single suspension point.
 */
class GetTokenContinuation(
    @JvmField val component: SubscribeComponent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedComponent: SubscribeComponent? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // Re-enters getToken with this continuation so it resumes rather than restarts.
        return component.getToken(this)
    }
}
