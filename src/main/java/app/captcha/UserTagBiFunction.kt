/*
 * Adapts a two-argument Kotlin lambda to an RxJava BiFunction, casting each result to
 * UserTagRequestData.
 */
package app.captcha

import io.reactivex.functions.BiFunction
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData

class UserTagBiFunction(@JvmField val function: (Any, Any) -> Any) : BiFunction<Any, Any, Any> {
    override fun apply(s: Any, s2: Any): Any {
        return function(s, s2) as UserTagRequestData
    }
}
