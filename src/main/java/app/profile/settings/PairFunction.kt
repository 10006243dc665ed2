/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, forwarding both arguments and
 * returning its Pair unchanged.
 */
package app.profile.settings

import kotlin.jvm.functions.Function2
import io.reactivex.functions.BiFunction
import kotlin.Pair

class PairFunction(val function: Function2<Any, Any, Pair<*, *>>) : BiFunction<Any, Any, Pair<*, *>> {
    override fun apply(obj: Any, obj2: Any): Pair<*, *> {
        return function.invoke(obj, obj2)
    }
}
