package toggles

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.NewTypesOfEmployment

/**
 * The switches as the A/B tests set them: the newer schedule fields come with the
 * "new types of employment" test.
 */
class AbTestFeatureToggles(private val abTestSetting: AbTestSetting) : FeatureToggles {

    override fun isNewSchedulesEnabled(): Boolean =
        abTestSetting.newTypesOfEmployment == NewTypesOfEmployment.ENABLED
}
