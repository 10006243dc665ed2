package app.apierror

import generic.GenericTypeHolder

/**
 * Declares no members; it only fixes the generic type argument to Any.
 */
class ApiErrorWrapper : GenericTypeHolder<Any>()
