/*
 * Scores how complete a resume is by checking five sections. Each missing section becomes a
 * labelled field with a navigation destination, in the same order as the checks. The score is 5
 * minus the number of missing sections, and it also picks a hint string. A null resume counts
 * every section as missing, so it scores 0. The result bundles the missing list, the hint and the
 * score.
 */
package app.resume.completion

import app.resume6.ResumeRequiredData
import app.resume6.ResumeRequiredField
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination

class ResumeCompletenessCalculator {

    // Значения хинтов по степени заполнения резюме
    private val hintResIds = arrayListOf(
        R.string.resume_0_completion_hint
        , R.string.resume_1_completion_hint
        , R.string.resume_2_completion_hint
        , R.string.resume_3_completion_hint
        , R.string.resume_4_completion_hint
        , R.string.resume_5_completion_hint
    )

    // Рассчитываем степень заполнения резюме
    fun calculateCompletion(resume: Resume?): ResumeRequiredData {

        val missedFields = ArrayList<ResumeRequiredField>()

        // Any single missing personal detail marks the whole personal-data section as missing, and
        // that section counts only once.
        if (resume?.fullName.isNullOrBlank()
            || resume?.gender == null || resume?.birthday == null
            || resume?.citizenship == null || resume?.city == null
        ) {
            missedFields.add(ResumeRequiredField(R.string.personal_data, ResumeDestination.GENERAL))
        }
        // The placeholder position text counts the same as having no position.
        if (resume?.position == null || resume.position == "Должность не указана") {
            missedFields.add(
                ResumeRequiredField(
                    R.string.field_position_desired,
                    ResumeDestination.POSITION
                )
            )
        }
        // Null and empty lists are both treated as missing, here and in the two checks below.
        if (resume?.experiences.isNullOrEmpty()) {
            missedFields.add(
                ResumeRequiredField(
                    R.string.du_resume_block_title_experience_short,
                    ResumeDestination.EXPERIENCE
                )
            )
        }
        if (resume?.skills.isNullOrEmpty()) {
            missedFields.add(
                ResumeRequiredField(
                    R.string.resume_experience_screen_title_skills,
                    ResumeDestination.SKILLS
                )
            )
        }
        if (resume?.educations.isNullOrEmpty()) {
            missedFields.add(
                ResumeRequiredField(
                    R.string.du_resume_block_title_education,
                    ResumeDestination.EDUCATION
                )
            )
        }

        // Each missing section lowers the score by one from 5, so the score runs from 0 to 5. For
        // example, missing skills and education gives 3.
        val completion = 5 - missedFields.size

        // The score indexes the six hints directly. getOrNull would give null for any index
        // outside 0..5.
        var tip: Int? = hintResIds.getOrNull(completion)

        // Текст хинта зависит от публикации резюме
        if (completion == 5) {
            // At full score, a published resume gets no hint. An unpublished one, or one with a
            // null published flag, keeps the index-5 hint.
            tip = if (resume?.published == true) {
                // Если резюме опубликовано, хинт не отображается
                null
            } else {
                tip
            }
        }

        return ResumeRequiredData(
            missedFields = missedFields,
            tip = tip,
            completion = completion
        )
    }
}
