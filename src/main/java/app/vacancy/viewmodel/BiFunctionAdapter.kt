package app.vacancy.viewmodel

import io.reactivex.functions.BiFunction
import kotlin.jvm.functions.Function2
import vacancy.VacancyData

class BiFunctionAdapter(
    val function: Function2<Any, Any, VacancyData>
) : BiFunction<Any, Any, VacancyData> {
    /**
     * Passes both arguments to the wrapped function unchanged, in order.
     */
    override fun apply(t: Any, u: Any): VacancyData {
        return function.invoke(t, u)
    }
}
