/*
 * Wraps a no-argument lambda so that each call to a() runs it.
 */
package app.map.adapter

class CallbackRunnable(private val function: () -> Unit) : r6.a_2.b_2 {

    override fun a() {
        function.invoke()
    }
}
