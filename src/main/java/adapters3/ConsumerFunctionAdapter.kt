/*
 * Adapts a Kotlin function that takes a nullable value into an RxJava Consumer, so the function
 * can be passed wherever a Consumer is expected. Any exception the function throws leaves accept
 * unchanged.
 */
package adapters3

import io.reactivex.functions.Consumer

class ConsumerFunctionAdapter(val function: (Any?) -> Unit, val caseIndex: Int) : Consumer<Any?> {

	// Every index, including unknown ones, forwards the item to the same function.
	override fun accept(item: Any?) {
		when (caseIndex) {
			0 -> {
				function.invoke(item)
			}
			1 -> {
				function.invoke(item)
			}
			2 -> {
				function.invoke(item)
			}
			3 -> {
				function.invoke(item)
			}
			4 -> {
				function.invoke(item)
			}
			5 -> {
				function.invoke(item)
			}
			6 -> {
				function.invoke(item)
			}
			7 -> {
				function.invoke(item)
			}
			8 -> {
				function.invoke(item)
			}
			9 -> {
				function.invoke(item)
			}
			else -> {
				function.invoke(item)
			}
		}
	}


}
