/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, forwarding each accepted item to
 * it.
 */
package app.resume

import kotlin.jvm.functions.Function1
import io.reactivex.functions.Consumer

internal class CallbackConsumer<T>(private val function: Function1<T, Unit>, private val value: Int) : Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
