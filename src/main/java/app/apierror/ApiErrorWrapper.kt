/*
 * Subclasses Gson's TypeToken so that its captured type argument is Any.
 */
package app.apierror

import com.google.gson.reflect.TypeToken

class ApiErrorWrapper : TypeToken<Any>()
