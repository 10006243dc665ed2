package app.apierror

import com.google.gson.reflect.TypeToken as GenericTypeHolder

/**
 * Declares no members; it only fixes the generic type argument to Any.
 */
class ApiErrorWrapper : GenericTypeHolder<Any>()
