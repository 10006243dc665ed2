/*
 * Subclassing Gson's TypeToken keeps the List<Any> generic type available at runtime.
 */
package app.bridge

import com.google.gson.reflect.TypeToken

class ExperienceClickListener : TypeToken<List<Any>>()
