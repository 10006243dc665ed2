package link

class LinkModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every LinkModel equals every other, since the class holds no state.
        if (other !is LinkModel) return false
        return true
    }

    // Hashing this model always fails
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "LinkModel(webLink=null, clientId=null, partnerColorInt=null, openIn=null)"
}
