/*
 * Holds an Int as an unsigned constant. getType resolves UInt from the module and its
 * dependencies, or returns an error type when UInt is absent. toString writes the value as source,
 * so 5 gives "5.toUInt()".
 */
package app.types

import descriptors.ModuleDescriptor
import errors.ErrorUtils
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import types.KotlinType

class UIntValue(i: Int) : ErrorTypeBase<Int>(i) {

    override fun getType(module: ModuleDescriptor): KotlinType =
        module.findClassAcrossModuleDependencies(StandardNames.FqNames.uInt)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")

    override fun toString(): String = "${value.toInt()}.toUInt()"
}
