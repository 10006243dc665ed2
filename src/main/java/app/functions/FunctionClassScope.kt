/*
 * Supplies function descriptors chosen by the function kind ordinal of a FunctionClassDescriptor;
 * the constructor passes both arguments unchanged to b_2, and h builds at most one descriptor
 * through FunctionTypeFactory.create.
 */
package app.functions

import app.descriptors.ClassDescriptor
import app.services.ServiceHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.b_2
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FunctionClassScope(
    storageManager: LockBasedStorageManager,
    containingClass: ClassDescriptor,
) : b_2(storageManager, containingClass) {
    override fun h(): List<e_2> {
        // Throws ClassCastException if b holds anything other than a FunctionClassDescriptor.
        val functionClassDescriptor = b as FunctionClassDescriptor
        // Depends on the declaration order of the kind's constants, so reordering them changes
        // which kind gets which result.
        val ordinal = functionClassDescriptor.functionKind.ordinal
        // Kinds 0 and 1 each get one descriptor, kind 1 marked suspend; other kinds get none.
        return if (ordinal != 0) {
            if (ordinal != 1) {
                emptyList()
            } else {
                ServiceHelpers.singletonListOf(
                    FunctionTypeFactory.create(functionClassDescriptor, true)
                )
            }
        } else {
            ServiceHelpers.singletonListOf(
                FunctionTypeFactory.create(functionClassDescriptor, false)
            )
        }
    }
}
