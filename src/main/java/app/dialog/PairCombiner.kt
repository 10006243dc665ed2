package app.dialog

import kotlin.jvm.functions.Function2
import io.reactivex.functions.BiFunction as Combiner

/**
 * Adapts a two-argument function to Combiner; either input may be null.
 */
class PairCombiner<T, U, R : Any>(private val function: Function2<T?, U?, R>) : Combiner<T, U, R> {

    override fun apply(t: T & Any, u: U & Any): R {
        return function.invoke(t, u)
    }
}
