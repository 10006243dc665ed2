/*
 * Passes every value an RxJava source emits, including null, straight to function. All nine when
 * branches make the identical call, so the result is the same whatever kind holds.
 */
package app.presentation.tasks

class FunctionForwardConsumerAlt(
    val function: (Any?) -> Unit,
    val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)

            else -> function(value)

        }
    }
}
