/*
 * Keeps the state of one suspended SubscribeComponent.deleteToken call. The fields hold its locals
 * between suspensions, and invokeSuspend re-enters deleteToken with this object once the awaited
 * work completes. The suppressions let the class extend the internal ContinuationImpl and read
 * Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pushcomponents.SubscribeComponent
import ru.rustore.sdk.core.tasks.TaskHolder

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.SubscribeComponent",
    f = "SubscribeComponent.kt",
    l = [147, 153],
    m = "deleteToken"
)
class DeleteTokenContinuation(
    @JvmField val component: SubscribeComponent,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var savedComponent: SubscribeComponent? = null
    @JvmField var savedEntry: TaskHolder.Entry? = null
    @JvmField var token: String? = null
    /**
     * Holds either the success value or Result's internal failure wrapper, so deleteToken must
     * check for a failure before using it.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // The null argument is not used on re-entry; deleteToken reads its state back from the
        // fields above.
        return component.deleteToken(null, this)
    }
}
