/*
 * Lets one lambda serve as a Callback and as the Function2 and Function3 interfaces, and each
 * method forwards its single argument to it.
 */
package rx.adapters

import functions.Function2
import functions.Function3
import listeners.Callback

class ResultFunctionAdapter(
    val callback: (Any?) -> Any?,
    val kind: Int
): Callback,
    Function2,
    Function3{
    override fun onSuccess(t: Any?) {
        callback.invoke(t)
    }

    override fun apply(p0: Any?): Any? = callback.invoke(p0)

    /**
     * Used as a predicate, the lambda must return a Boolean or this cast throws.
     */
    override fun test(p0: Any?): Boolean = callback.invoke(p0) as Boolean
}
