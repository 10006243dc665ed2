package app.phrase

data class Phrase(
    val name: String,
    val content: String
) {

    // Фразы сравниваются только по имени
    override fun equals(other: Any?): Boolean = other is Phrase && name == other.name

    /**
     * The hash uses only the name, to match equals. Content never affects set or map lookups.
     */
    override fun hashCode(): Int = name.hashCode()
}
