/*
 * Fetches feature toggles for one application id and version over HTTP and writes a value and its
 * source into each given setting. updateListSetting runs a blocking request. On success, each
 * non-dev setting is matched by name to a server toggle, and that toggle's numeric value picks one
 * of the setting's variations. Dev settings keep their default with DEFAULT source. A failed
 * response throws NetworkErrorException and no setting is changed.
 */
package ru.melrivel.android.abtest.service.featuretoggle

import android.accounts.NetworkErrorException
import okhttp3.Interceptor
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.models.SourceType
import ru.melrivel.android.abtest.service.base.AbTestServiceBase
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggle
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggleBaseRequest
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggleRequest
import ru.melrivel.android.abtest.service.featuretoggle.network.FeatureToggleApiClient

class MelrivelFeatureToggleService(
    private val applicationId: Int,
    private val currentVersion: String,
    apiUrl: String,
    interceptors: List<Interceptor>
) : AbTestServiceBase() {

    override val serviceType: ServiceType = ServiceType.FEATURE_TOGGLE
    private val apiClient = FeatureToggleApiClient(apiUrl, logger, interceptors)

    override fun updateListSetting(listSetting: List<SettingModel>) {
        // execute() is synchronous, so this call blocks the calling thread until the server
        // answers or the call fails.
        val response = apiClient.service.getFeatureToggle(
            FeatureToggleBaseRequest(
                applicationId = applicationId,
                request = FeatureToggleRequest(currentVersion)
            )
        ).execute()
        if (response.isSuccessful) {
            // A successful response with no body or no rows returns early, leaving every setting
            // untouched.
            val listToggle = response.body()?.response?.rows ?: return
            logger.log("START FILL LIST FEATURE TOGGLE")
            listSetting.forEach { testModel ->
                logger.log("-----------------------")
                logger.log("Test is $testModel")
                logger.log("Dev is - ${testModel.dev}")
                logger.log("Default variant - ${testModel.default}")
                var finalValue: String? = testModel.default
                var typeValue: SourceType = SourceType.DEFAULT
                if (!testModel.dev) {
                    val featureToggleByName: FeatureToggle? =
                        listToggle.firstOrNull { it.name == testModel.nameTest }
                    // The server sends the variation as its numeric value
                    val severVariation = featureToggleByName?.value?.let {
                        // The toggle value is turned into an Int and compared with each
                        // variation's value. For example, a value of 2 picks the variation whose
                        // value is 2, and no match yields null.
                        testModel.listVariations.firstOrNull { variant -> variant.value == it.toInt() }
                    }
                    logger.log("Enabled Feature Toggle find $featureToggleByName")
                    logger.log("Server variant - $severVariation")
                    finalValue = severVariation?.name ?: testModel.default
                    // Source becomes NETWORK only when a variation with a non-null name matched. A
                    // missing toggle or an unmatched value keeps the default with DEFAULT source.
                    if (severVariation?.name != null) {
                        typeValue = SourceType.NETWORK
                    }
                }
                testModel.setValue(finalValue, typeValue)
            }
        } else {
            // The error body text, which may be null, becomes the exception message.
            throw NetworkErrorException(response.errorBody()?.string())
        }
    }
}
