package app.data.cv

/**
 * A diploma or certificate as the profile and resume editors send it: the document is a local
 * file path (later Base64) and the external link is sent only when there is no document.
 */
data class CvDiploma(
    val id: Int?,
    val name: String?,
    val document: String?,
    val externalLink: String?,
    val year: Int?
) {

    /** The same diploma with its document replaced (e.g. by the encoded file). */
    fun withDocument(document: String?): CvDiploma = copy(document = document)
}
