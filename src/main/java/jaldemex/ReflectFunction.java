/*
 * Adds function modifier flags (external, infix, inline, operator) to a callable and re-declares
 * isSuspend.
 */
package jaldemex;

import stdlib.FunctionDelegate;

public interface ReflectFunction<R> extends ReflectCallable<R>, FunctionDelegate<R> {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();

}
