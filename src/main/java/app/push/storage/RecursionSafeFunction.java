/*
 * Function1 subtype declaring no members; it maps a P argument to R.
 */
package app.push.storage;

import kotlin.jvm.functions.Function1;

public interface RecursionSafeFunction<P, R> extends Function1<P, R> {
}
