/*
 * Holds the suspended state of SubscribeComponent.registerPushToken. Three untyped slots and the
 * component carry its locals across suspensions, and invokeSuspend hands control back to
 * registerPushToken with this object so that it continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushcomponents.SubscribeComponent

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.SubscribeComponent",
    f = "SubscribeComponent.kt",
    l = [252, 175, 177, 190],
    m = "registerPushToken-Du7M8sQ"
)
class RegisterPushTokenContinuation(
    @JvmField val component: SubscribeComponent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedComponent: SubscribeComponent? = null
    /**
     * Untyped slots: registerPushToken decides what each one holds and must cast the values back
     * itself.
     */
    @JvmField var firstSaved: Any? = null
    @JvmField var secondSaved: Any? = null
    @JvmField var thirdSaved: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        return component.registerPushToken(null, this)
    }
}
