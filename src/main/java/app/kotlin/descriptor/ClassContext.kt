/*
 * Wraps an optional class descriptor and receiver value as an ownerless receiver context, exposing
 * the receiver value as its context value.
 */
package app.kotlin.descriptor

import descriptors.ClassDescriptor
import receivers.ReceiverValue
import types.KotlinType

class ClassContext(val descriptor: ClassDescriptor?, type: KotlinType, val receiverValue: ReceiverValue?) : ReceiverContext(type, null), ContextValue {
    override val value: ReceiverValue?
        get() = receiverValue

    override fun toString() = "${type}: Ctx { $descriptor }"
}
