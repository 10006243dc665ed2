/*
 * Wraps a function as a java.util.function.Predicate whose result must be a non-null Boolean.
 */
package adapters

import java.util.function.Predicate

class PredicateAdapter(
    private val function: (Any?) -> Any?,
) : Predicate<Any?> {
	override fun test(t: Any?): Boolean {
		return function.invoke(t) as Boolean
	}
}
