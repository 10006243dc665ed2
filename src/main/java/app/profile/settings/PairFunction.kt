package app.profile.settings

import Kc.Function2
import Rb.BiFunction
import kotlin.Pair

/**
 * Adapts a two-argument function to BiFunction, returning its Pair unchanged.
 */
class PairFunction(val function: Function2<Any, Any, Pair<*, *>>) : BiFunction<Any, Any, Pair<*, *>> {
    override fun apply(obj: Any, obj2: Any): Pair<*, *> {
        return function.invoke(obj, obj2)
    }
}
