package ru.melrivel.app2.ui.screen.profilesettings.workexperience

import ru.melrivel.app2.components.models.cv.DataCvExperience
import userinfo.UserBlockInfo

/**
 * A user with no experience block gives an empty list, never null.
 */
object ExperiencesSelector : (UserBlockInfo) -> List<DataCvExperience> {
    override fun invoke(blockInfo: UserBlockInfo): List<DataCvExperience> {
        // All experiences from the user info, or an empty list when absent.
        return blockInfo.experiences.orEmpty()
    }
}
