/*
 * Stores in a shared Ref the first callable member descriptor that matches the predicate. c
 * returns true only while nothing has been stored.
 */
package app.descriptors.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

internal class FirstMatchDescriptorSearch(
    private val result: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : Vd.a_2.b_2<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    override fun a(): CallableMemberDescriptor? = result.element

    override fun c(current: CallableMemberDescriptor): Boolean = result.element == null

    override fun b(current: CallableMemberDescriptor) {
        // The null check keeps the first match, so later matches never replace it.
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }
}
