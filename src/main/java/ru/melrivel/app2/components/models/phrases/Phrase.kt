package ru.melrivel.app2.components.models.phrases

data class Phrase(
    val name: String,
    val content: String
) {
    // Phrases are compared by name only; content is ignored
    override fun equals(other: Any?): Boolean =
        other is Phrase && name == other.name

    /**
     * Hash must match equals, so it uses name alone; two phrases with one name collapse to a
     * single entry in a set or map.
     */
    override fun hashCode(): Int = name.hashCode()
}
