/*
 * Resume completion data: the listed fields, an optional description value, and progress out of
 * maxProgress, which defaults to five.
 */
package app.resume6

data class ResumeRequiredData(
    val fields: ArrayList<String>,
    val description: Int?,
    val progress: Int,
    val maxProgress: Int = 5
)
