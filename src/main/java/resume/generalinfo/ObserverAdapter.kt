/*
 * Two adapters built from the same lambda are equal and hash alike, because equality and hashCode
 * both come from the wrapped lambda. So when the same observer is looked up later, for example to
 * remove it, it can be matched.
 */
package resume.generalinfo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter to convert lambda into Observer of Any?
 */
class ObserverAdapter(private val observerAnySaved: (value: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        observerAnySaved(value)
    }

    override fun getFunctionDelegate(): Function<*> = observerAnySaved

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            observerAnySaved == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = observerAnySaved.hashCode()
}
