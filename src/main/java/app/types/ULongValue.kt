/*
 * Holds a Long as an unsigned constant. getType resolves ULong from the module and its
 * dependencies, or returns an error type when ULong is absent. toString writes the value as
 * source, so 5 gives "5.toULong()".
 */
package app.types

import descriptors.ModuleDescriptor
import errors.ErrorUtils
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import types.KotlinType

class ULongValue(l: Long) : ErrorTypeBase<Long>(l) {

    override fun getType(module: ModuleDescriptor): KotlinType =
        module.findClassAcrossModuleDependencies(StandardNames.FqNames.uLong)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")

    override fun toString(): String = "${value.toLong()}.toULong()"
}
