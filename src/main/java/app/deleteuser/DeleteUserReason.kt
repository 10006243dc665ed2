/*
 * A deletion reason made of an id, a name and a flag for whether a comment is needed.
 */
package app.deleteuser

data class DeleteUserReason(
    val name: String,
    val id: Long,
    val isNeedComment: Boolean
) {

    /**
     * Hashes id, then name, then the flag with factor 31, using the same fields that the generated
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + isNeedComment.hashCode()
        return result
    }

    override fun toString(): String =
        "DeleteUserReason(id=$id, name=$name, isNeedComment=$isNeedComment)"
}
