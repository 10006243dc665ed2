/*
 * Receiver context carrying an owner, a receiver value and a script descriptor, exposing the
 * receiver value as its context value.
 */
package app.kotlin.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import receivers.ReceiverValue
import scripts.ScriptDescriptor
import types.KotlinType

class DescriptorContext(
        descriptor: a_2?,
        type: KotlinType,
        val receiverValue: ReceiverValue?,
        owner: ReceiverDescriptor?
) : ReceiverContext(type, owner), ContextValue {
    override val value: ReceiverValue?
        get() = receiverValue

    /**
     * Casts at construction: a non-null descriptor that is not a ScriptDescriptor throws
     * ClassCastException.
     */
    val descriptor = descriptor as ScriptDescriptor?

    override fun toString()= "Cxt { $descriptor }"

}
