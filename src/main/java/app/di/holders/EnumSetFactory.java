/*
 * Serves as a Gson object constructor that builds an empty EnumSet for the element type taken from
 * a stored reflective Type. The field is set by the single-argument object constructor; the other
 * constructors leave it null.
 */
package app.di.holders;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;


public final class EnumSetFactory implements com.google.gson.internal.ObjectConstructor {

    public Object type;

    public EnumSetFactory(final Object p) {
        this.type = p;
    }

    @Override
    public Object construct() {
        final Type type = (Type) this.type;

        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // Only the first type argument is read, so for EnumSet<Color> this is Color.
        final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

        // A type variable or wildcard such as EnumSet<T> is rejected here; only a concrete Class
        // reaches noneOf.
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        final Class elementClass = (Class) elementType;
        return EnumSet.noneOf(elementClass);
    }

    public EnumSetFactory(final int unused) {
        this.type = null;
    }

    public EnumSetFactory() {}
}
