/*
 * Kotlin Function0 subtype with no members of its own; the value comes from invoke().
 */
package app.push.storage;

import kotlin.jvm.functions.Function0;

public abstract interface LazyValue<T> extends Function0<T> {
}
