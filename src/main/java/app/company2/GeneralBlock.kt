/*
 * Holds a company's headline fields, all nullable; toString prints name before vacancyCount,
 * unlike the declaration order.
 */
package app.company2

data class GeneralBlock(
    val vacancyCount: Int?,
    val name: String?,
    val logo: String?,
    val url: String?,
    val fullWebSite: String?
) {
    override fun toString(): String {
        return "GeneralBlock(name=$name, logo=$logo, vacancyCount=$vacancyCount, url=$url, fullWebSite=$fullWebSite)"
    }
}
