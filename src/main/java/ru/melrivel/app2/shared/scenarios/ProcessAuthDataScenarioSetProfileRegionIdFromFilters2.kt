/*
 * Function object that sends a profile update built from the given region id through
 * ProcessAuthDataScenario's userRepository source and returns the call's result.
 */
package ru.melrivel.app2.shared.scenarios

import app.deleteuser.ProfileUpdateRequest

// Synthetic class for Function1
internal class ProcessAuthDataScenarioSetProfileRegionIdFromFilters2(
    private val scenario: ProcessAuthDataScenario
) : Function1<Int, Any?> {
    override fun invoke(regionId: Int): Any? {
        return scenario.userRepository.source.updateProfile(ProfileUpdateRequest(regionId = regionId))
    }
}
