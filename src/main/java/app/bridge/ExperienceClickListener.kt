package app.bridge

import com.google.gson.reflect.TypeToken as GenericTypeReference

/**
 * Subclassing with a concrete type argument keeps List<Any> readable through reflection at
 * runtime.
 */
class ExperienceClickListener : GenericTypeReference<List<Any>>()
