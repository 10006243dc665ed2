package app.dialog

import kotlin.jvm.functions.Function2
import io.reactivex.functions.BiFunction

/**
 * Adapts a two-argument function to BiFunction; either input may be null.
 */
class PairCombiner<T, U, R : Any>(private val function: Function2<T?, U?, R>) : BiFunction<T, U, R> {

    override fun apply(t: T & Any, u: U & Any): R {
        return function.invoke(t, u)
    }
}
