/*
 * Model with no properties: every instance equals every other LinkModel and prints one fixed
 * string.
 */
package link

class LinkModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkModel) return false
        // Any two LinkModel instances are equal, whatever object they are.
        return true
    }

    // Every LinkModel shares one hash, matching equals
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "LinkModel(webLink=null, clientId=null, partnerColorInt=null, openIn=null)"
}
