package app.equality

class StubEquality {
    // Instances carry no state, so any two of them are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StubEquality) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
