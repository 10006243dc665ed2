package formatting

import ru.melrivel.app2.components.extensions.capitalize

/**
 * A language (or other dictionary) name as shown in the forms: its first letter upper-cased.
 */
fun String.formatName(): String = capitalize()
