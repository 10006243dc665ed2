/*
 * Passes each value RxJava hands to accept, null included, straight to callback.
 */
package rx.consumer

import io.reactivex.functions.Consumer

class ConsumerAdapter(val callback: (Any?) -> Unit, val kind: Int) :
    Consumer<Any?> {

    override fun accept(t: Any?) {
        callback.invoke(t)
    }
}
