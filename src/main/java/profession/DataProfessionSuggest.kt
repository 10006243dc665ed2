/*
 * Profession suggestion in which only id and vacancyCount are non-null.
 */
package profession

data class DataProfessionSuggest(
    val id: Int,
    val name: String?,
    val shortName: String?,
    val image: String?,
    val vacancyCount: Int
)
