package app.bridge

import reflection.GenericTypeReference

/**
 * Subclassing with a concrete type argument keeps List<Any> readable through reflection at
 * runtime.
 */
class ExperienceClickListener : GenericTypeReference<List<Any>>()
