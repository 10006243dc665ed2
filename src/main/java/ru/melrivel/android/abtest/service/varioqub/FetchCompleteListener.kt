/*
 * Completes a future with the given setting models once a Varioqub config fetch finishes. On error
 * it only logs the message. On success it activates the fetched config and reads each model's test
 * value. It collects the non-empty values as active names and passes an ActiveTestFilter over them
 * to the reporter before completing.
 */
package ru.melrivel.android.abtest.service.varioqub

import abtest.VarioqubReporter
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import java.util.concurrent.CompletableFuture
import ru.melrivel.android.abtest.models.SettingModel

internal class FetchCompleteListener(
    private val settingModels: ArrayList<SettingModel>,
    private val reporter: VarioqubReporter,
    private val future: CompletableFuture<List<SettingModel>>
) : OnFetchCompleteListener {

    override fun onError(message: String, error: FetchError) {
        reporter.logger.log(message)
        // The unchanged models still complete the future, so callers waiting on it are released
        // even after a failed fetch.
        future.complete(settingModels)
    }

    override fun onSuccess() {
        // Activation comes before the reads below so getString sees the newly fetched values.
        Varioqub.activateConfig()
        val activeNames = ArrayList<String>()
        settingModels.forEach { model ->
            val testName = Varioqub.getString(model.nameTest, "")
            if (testName.isNotEmpty()) {
                activeNames.add(testName)
                reporter.logger.log("Find variation $testName for campaign ${model.nameTest}")
            }
        }
        reporter.applyFilter(
            settingModels,
            ActiveTestFilter(activeNames)
        )
        future.complete(settingModels)
    }
}
