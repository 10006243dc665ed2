/*
 * Keeps the suspended state of SubscribeComponent.sendRegisterForPushesEvent. An AnalyticsSender,
 * a string, a long and one untyped value are saved across suspension, and invokeSuspend calls the
 * method back with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import com.vk.push.common.analytics.AnalyticsSender
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushcomponents.SubscribeComponent

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.SubscribeComponent",
    f = "SubscribeComponent.kt",
    l = [232],
    m = "sendRegisterForPushesEvent-nMHjR3k"
)
class SendRegisterForPushesEventContinuation(
    @JvmField val component: SubscribeComponent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var analyticsSender: AnalyticsSender? = null
    @JvmField var savedString: String? = null
    @JvmField var savedValue: Any? = null
    /**
     * This is a primitive long field, so the value needs no boxing while the call is suspended.
     */
    @JvmField var savedLong: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // Both leading arguments are null because the resumed call takes its values from the
        // fields saved here.
        return component.sendRegisterForPushesEvent(null, null, this)
    }
}
