/*
 * Turns a resume into a profile list item by joining it with that resume's statistics and
 * autoresponse info, both looked up by resume id. A resume without an id yields null instead of an
 * item. When no statistics exist for the id, every counter in the resulting ResumeInfo is 0. The
 * autoresponse info is passed through as found, so it may be null.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeInfo
import ru.melrivel.app2.features.profile.ui.state.ProfileResumeItemType
import app.data.cv.CvStatistics

internal class CreateProfileResumeItemStateFunction(
    private val statistics: Map<Int, CvStatistics>,
    private val autoresponseInfos: Map<Int, AutoresponseInfo?>,
    private val viewModel: NewProfileFragmentViewModelImpl,
) : (Resume, Boolean) -> ProfileResumeItemType.Item? {

    override fun invoke(
        resume: Resume,
        isAuthorized: Boolean,
    ): ProfileResumeItemType.Item? {
        // The null id check happens before any lookup, so id-less resumes never reach the maps.
        return resume.id?.let { resumeId ->
            val currentStatistics = statistics[resumeId]
            // A missing key and a key mapped to null both give null here, because the map's value
            // type is nullable.
            val autoresponseInfo = autoresponseInfos[resumeId]
            val info = ResumeInfo(
                resumeId = resumeId,
                resume = resume,
                isAuthorized = isAuthorized,
                freeTotal = currentStatistics?.responsesNew ?: 0,
                viewsTotal = currentStatistics?.views ?: 0,
                responcesTotal = currentStatistics?.responses ?: 0,
                vacanciesNew = currentStatistics?.viewsNew ?: 0,
                vacanciesTotal = currentStatistics?.vacancies ?: 0,
                vacanciesFitsNew = currentStatistics?.vacanciesNew ?: 0,
                autoresponseInfo = autoresponseInfo
            )
            ProfileResumeItemType.Item(info = info)
        }
    }
}
