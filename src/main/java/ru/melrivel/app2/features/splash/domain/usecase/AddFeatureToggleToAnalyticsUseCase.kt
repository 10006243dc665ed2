/*
 * Turns feature-toggle settings received from the network into name/value pairs and passes them as
 * one list under the "feature_toggle" key for the "FIREBASE" qualifier; the caller gets nothing
 * back and never sees a failure.
 */
package ru.melrivel.app2.features.splash.domain.usecase

import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.models.SourceType
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.features.splash.domain.entity.FeatureToggleParam

/**
 * Прокидываем фича-тоглы в qualifier FIREBASE
 */
class AddFeatureToggleToAnalyticsUseCase(
    private val updaterDefaultParams: UpdaterDefaultParams
) {

    operator fun invoke(listSettingModel: List<SettingModel>) {
        // Берет только сеттинги фича-тоглов, полученные из сети
        val listUpdatedSettingModel = listSettingModel.filter { settingModel ->
            settingModel.changedByServiceType == ServiceType.FEATURE_TOGGLE &&
                settingModel.valueFrom == SourceType.NETWORK
        }

        // A setting is dropped when no variation name matches its current value or the matching
        // variation has a null value.
        val updaterList = listUpdatedSettingModel.mapNotNull {
            // If several variations share the name, only the first one is used.
            val itemVariation = it.listVariations.firstOrNull { models ->
                models.name == it.value
            }
            if (itemVariation?.value != null) {
                // The !! is needed because the compiler can't smart-cast that property after the
                // safe-call check.
                FeatureToggleParam(it.nameTest, itemVariation.value!!.toInt())
            } else {
                null
            }
        }

        // Ошибки обновления параметров игнорируются
        runCatching {
            // Runs even when no setting qualifies, passing an empty list.
            updaterDefaultParams.setDefaultParamsOne(
                "FIREBASE", mapOf(
                    "feature_toggle" to updaterList
                )
            )
        }
    }
}
