/*
 * Wraps one UnaryFunction so it can serve as both ApplyFunction and Callback. apply invokes the
 * function and casts the result to a type fixed by tag: 0 SearchResponseDataModel, 1 Int, 2 List,
 * 4 FacetResult, and 5 or any other value, including 3, Boolean. onSuccess invokes the same
 * function and discards its result.
 */
package app.search7

import app.core.callback.Callback
import app.functions.ApplyFunction
import app.lambda.UnaryFunction
import app.search.model.SearchResponseDataModel
import app.search.result.FacetResult

class FunctionAdapter(
    val function: UnaryFunction,
    val tag: Int
) : ApplyFunction, Callback {

    // The tag selects the expected result type of the wrapped function
    override fun apply(t: Any?): Any? {
        return when (tag) {
            0 -> {
                val tmp0 = function
                // A null result passes every nullable cast here, while a non-null result of
                // another type throws ClassCastException.
                return tmp0.invoke(t) as SearchResponseDataModel?
            }
            1 -> {
                val tmp0 = function
                return tmp0.invoke(t) as Int?
            }
            2 -> {
                val tmp0 = function
                // Because of erasure, the cast checks only that the object is a List, not the type
                // of its elements.
                return tmp0.invoke(t) as List<*>?
            }
            4 -> {
                val tmp0 = function
                return tmp0.invoke(t) as FacetResult?
            }
            5 -> {
                val tmp0 = function
                return tmp0.invoke(t) as Boolean?
            }
            else -> {
                val tmp0 = function
                return tmp0.invoke(t) as Boolean?
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        function.invoke(obj)
    }
}
