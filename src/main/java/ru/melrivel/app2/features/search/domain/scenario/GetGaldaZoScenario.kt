/*
 * Builds the main-page block collection by taking the repository's collection and putting locally
 * decided dynamic blocks in front of its dynamic blocks. Each local block is added only when its
 * check passes: ad banner availability, the app-update check for the banner widget, and an A/B
 * experiment that gates a user-status motivator. The motivator's type comes from the user id and
 * the user's resumes. Region id and static blocks pass through unchanged.
 */
package ru.melrivel.app2.features.search.domain.scenario

import config.AbTestConfig
import config.AdBannerAvailability
import app.di.factory.LoginMotivationRepository
import galdazo.GaldaZoRepository
import resume.ResumeRepository
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget
import ru.melrivel.app2.components.models.galdazo.MainBlockData
import ru.melrivel.app2.components.models.galdazo.MainBlockPosition
import ru.melrivel.app2.components.models.galdazo.MainBlockType
import ru.melrivel.app2.components.models.galdazo.GaldaZoCollection
import ru.melrivel.app2.shared.scenarios.appupdate.CheckAppUpdateWidgetShowScenario
import ru.melrivel.plugin.abtest.AndroidUserstatusMainpage

class GetGaldaZoScenario(
    private val galdaZoRepository: GaldaZoRepository,
    private val userResumeSource: LoginMotivationRepository,
    private val resumeRepository: ResumeRepository,
    private val adBannerAvailability: AdBannerAvailability,
    private val abTestConfig: AbTestConfig,
    private val appUpdateScenario: CheckAppUpdateWidgetShowScenario
) {

    /**
     * Returns null, meaning no motivator, when any resume has autoresponse enabled. Otherwise it
     * returns NO_RESUME when the user-id check yields null or the resume list is empty, and
     * WITH_RESUME when there are resumes. Resumes are only loaded when the user-id check is
     * non-null.
     */
    private suspend fun getUserStatusMotivatorType(): MainBlockType? {
        return if (userResumeSource.userDataSource.getUserId().n() == null) {
            MainBlockType.USER_STATUS_MOTIVATOR_NO_RESUME
        } else {
            resumeRepository.dataSource.getResumes().let {
                if (it.any { resume -> resume.isEnabledAutoresponse == true }) {
                    null
                } else {
                    if (it.isEmpty()) {
                        MainBlockType.USER_STATUS_MOTIVATOR_NO_RESUME
                    } else {
                        MainBlockType.USER_STATUS_MOTIVATOR_WITH_RESUME
                    }
                }
            }
        }
    }

    suspend fun getGaldaZo(): GaldaZoCollection {
        val galdaZoCollection = galdaZoRepository.dataSource.getGaldaZo()

        val dynamicGaldaZoList = mutableListOf<MainBlockData>()

        // Positions are fixed pairs per block: the ad banner gets (4, 0), the update motivator (2,
        // 0) and the user-status motivator (0, 0).
        if (adBannerAvailability.isAvailable()) {
            dynamicGaldaZoList.add(
                MainBlockData(
                    type = MainBlockType.AD_BANNER,
                    position = MainBlockPosition(4, 0)
                )
            )
        }

        if (appUpdateScenario.shouldShow(AppUpdateWidget.BANNER)) {
            dynamicGaldaZoList.add(
                MainBlockData(
                    type = MainBlockType.UPDATE_APP_MOTIVATOR,
                    position = MainBlockPosition(2, 0)
                )
            )
        }

        val isUserStatusMotivator = abTestConfig.experiments.androidUserstatusMainpage == AndroidUserstatusMainpage.ENABLED
        if (isUserStatusMotivator) {
            getUserStatusMotivatorType()
                ?.let {
                    dynamicGaldaZoList.add(
                        MainBlockData(
                            type = it,
                            position = MainBlockPosition(0, 0)
                        )
                    )
                }
        }

        // Local blocks come first, in the order they were added. With all three present, the
        // dynamic list is ad banner, update motivator, user-status motivator, then the
        // repository's dynamic blocks.
        return GaldaZoCollection(
            regionId = galdaZoCollection.regionId,
            staticBlocks = galdaZoCollection.staticBlocks,
            dynamicBlocks = dynamicGaldaZoList + galdaZoCollection.dynamicBlocks
        )
    }

}
