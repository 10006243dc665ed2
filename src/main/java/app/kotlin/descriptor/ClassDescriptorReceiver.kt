/*
 * Adapts a class descriptor into a typed receiver whose type is the class's default type; equality
 * and hashing delegate to the wrapped descriptor.
 */
package app.kotlin.descriptor

import descriptors.ClassDescriptor
import types.KotlinType

class ClassDescriptorReceiver(private val classDescriptor: ClassDescriptor) : ReceiverDescriptor, TypedReceiver {
    val descriptor: ClassDescriptor = classDescriptor

    override fun getClassDescriptor() = classDescriptor

    /**
     * A non-ClassDescriptorReceiver argument yields a null safe-cast, so it compares unequal.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassDescriptorReceiver)?.classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"

    override fun hashCode(): Int = classDescriptor.hashCode()
}
