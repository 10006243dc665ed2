package app.captcha

import callbacks.BiFunction
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData

class UserTagBiFunction(@JvmField val function: (Any, Any) -> Any) : BiFunction {
    override fun apply(s: Any, s2: Any): Any {
        // Throws ClassCastException if function returns anything other than UserTagRequestData.
        return function(s, s2) as UserTagRequestData
    }
}
