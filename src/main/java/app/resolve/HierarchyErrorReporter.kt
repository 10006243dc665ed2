/*
 * Handles hierarchy resolution problems by failing fast: both ErrorReporter callbacks throw
 * IllegalStateException naming the offending descriptor, so resolution cannot continue past them.
 */
package app.resolve

import app.crashreport.ErrorReporter
import descriptors.ClassDescriptor
import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object HierarchyErrorReporter : ErrorReporter {
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClassed: ArrayList<String>) {
        // The message holds the class name and the list of unresolved superclass names.
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClassed")
    }
}
