/*
 * A TypeConstructor with no type parameters, no supertypes and no declaration descriptor, which
 * reports itself as not denotable.
 */
package app.types;

import descriptors.Classifier;
import descriptors.TypeParameter;

import typesystem.KotlinType;
import typesystem.TypeConstructor;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class IntegerValueType implements TypeConstructor {
    public IntegerValueType() {}

    @Override
    public final List<TypeParameter> getParameters() {
        // Returns the shared empty list, so callers always see zero parameters.
        return EmptyList.b;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.builtins.e_2 getBuiltIns() {
        throw null;
    }

    @Override
    public final Collection<KotlinType> getSupertypes() {
        return null;
    }

    @Override
    public final Classifier getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        // Fixed text that depends on no state, since the class has no fields.
        return "IntegerValueType(0)";
    }
}
