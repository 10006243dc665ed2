/*
 * Holds a Short as an unsigned constant. getType resolves UShort from the module and its
 * dependencies, or returns an error type when UShort is absent. toString widens the value to Int,
 * so 5 gives "5.toUShort()".
 */
package app.types

import descriptors.ModuleDescriptor
import errors.ErrorUtils
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import types.KotlinType

class UShortValue(s: Short) : ErrorTypeBase<Short>(s) {

    override fun getType(module: ModuleDescriptor): KotlinType =
        module.findClassAcrossModuleDependencies(StandardNames.FqNames.uShort)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")

    override fun toString(): String = "${value.toInt()}.toUShort()"
}
