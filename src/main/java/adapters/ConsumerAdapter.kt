/*
 * Wraps a Kotlin function as an RxJava Consumer: accept passes each value to the function and
 * drops its result, whatever operationKind holds.
 */
package adapters

class ConsumerAdapter(
    private val function: (Any?) -> Any?,
	private val operationKind: Int,
) : io.reactivex.functions.Consumer<Any?> {
	override fun accept(t: Any?) {
		when (operationKind) {
			0 -> function.invoke(t)
			1 -> function.invoke(t)
			2 -> function.invoke(t)
			3 -> function.invoke(t)
			4 -> function.invoke(t)
			5 -> function.invoke(t)
			6 -> function.invoke(t)
			7 -> function.invoke(t)
			else -> function.invoke(t)
		}
	}
}
