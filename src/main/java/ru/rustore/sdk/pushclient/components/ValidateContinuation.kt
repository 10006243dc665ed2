/*
 * Keeps the state of a suspended SdkInitializer.validate call. Three untyped slots and a
 * SuspendLambda hold its locals between suspensions, and invokeSuspend passes this object back
 * into validate so that it continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.components

import Cc.c_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import pushcomponents.SdkInitializer

@c_2(
    c = "ru.rustore.sdk.pushclient.internal.ValidationComponent",
    f = "ValidationComponent.kt",
    l = [25, 30, 38, 45, 50, 55],
    m = "validate"
)
class ValidateContinuation(
    @JvmField val validator: SdkInitializer,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var firstSaved: Any? = null
    @JvmField var secondSaved: Any? = null
    @JvmField var thirdSaved: Any? = null
    @JvmField var savedLambda: SuspendLambda? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value
        this.result = result.value
        // Marks a resumption so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        // All three leading arguments are null; validate resumes from this continuation's saved
        // slots rather than from its parameters.
        return validator.validate(null, null, null, this)
    }
}
