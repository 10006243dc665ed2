/*
 * Describes a callable element: how to invoke it, plus metadata such as parameters, return type,
 * type parameters, modifiers and visibility.
 */
package jaldemex;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KParameter;
import kotlin.reflect.KVisibility;
import kotlin.reflect.full.IllegalCallableAccessException;

public interface ReflectCallable<R> extends Annotated {

    /**
     * call takes positional arguments as varargs and declares no checked exceptions.
     */
    R call(
            final Object... args
    );

    /**
     * callBy takes arguments keyed by KParameter and declares four checked exceptions, which
     * callers must handle or rethrow.
     */
    R callBy(
            final Map<KParameter,?> args
    ) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException;

    List<KParameter> getParameters();

    String getName();

    ReflectType getReturnType();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    List<ReflectTypeParameter> getTypeParameters();

    KVisibility getVisibility();

}
