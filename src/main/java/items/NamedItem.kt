package items

/**
 * An item known by an id and a display name (e.g. a language picked in a suggester); subclasses
 * may return them from their own properties.
 */
abstract class NamedItem(private val id: Int, private val name: String) {

    open fun itemId(): Int = id

    open fun itemName(): String = name
}
