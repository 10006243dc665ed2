/*
 * Builds the final A/B test settings and pushes them into target. initialize runs in a fixed
 * order. First, provider settings are restored from key-value storage and injected. Next, each
 * AbTestService's results are merged by test name into mergedModels, and local variants override
 * them. Finally, the result is injected again and every final value is written back to storage.
 * mergedModels, returned by getSettings, is cleared and rebuilt on each call.
 */
package abtest2

import app.abtest.reflect.AbTestService
import app.abtest.reflect.TestSettingInjector
import app.dalromex.KeyValueStorage
import app.brarobex.DalroMexSource
import app.logging3.Logger
import ru.melrivel.android.abtest.models.InitializeResult
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.models.SourceType

internal class AbTestController(
    private val localVariants: DalroMexSource,
    private val preferences: KeyValueStorage,
    private val provider: AbTestProvider,
    private val services: ArrayList<AbTestService>,
    private val target: Any
) : AbTestManager {

    private val logger: Logger = Logger(false)

    private val mergedModels = ArrayList<SettingModel>()
    override fun getServices(): List<AbTestService> = services
    override fun getSettings(): ArrayList<SettingModel> = mergedModels

    /**
     * Мержит тесты между собой.
     *
     * @param list изначальный список тестов, в который мержат.
     * @param newItems новый список, который мержит.
     */
    private fun mergeSettings(list: ArrayList<SettingModel>, newItems: List<SettingModel>) {
        with(logger) {
            log("-----------------------")
            log("Start merging array")
        }
        // Matches by nameTest: an unknown test is appended, and a known one is replaced only when
        // the new value differs from its default. Example: service one sets X to B, then service
        // two returns X at its default A, so X stays B.
        newItems.forEach { settingModelNew ->
            val item = list.find { it.nameTest == settingModelNew.nameTest }
            with(logger) {
                log("SettingModel $settingModelNew")
                log("Item from source $item")
            }
            if (item == null) {
                list.add(settingModelNew)
            } else {
                if (settingModelNew.value != settingModelNew.default) {
                    list[list.indexOf(item)] = settingModelNew
                }
            }
        }
    }

    /**
     * Returns how many services ran without throwing, plus the exceptions from those that threw; a
     * throwing service does not stop the others.
     */
    override fun initialize(): InitializeResult {
        val errors = mutableListOf<Exception>()
        val items = provider.provide()
        mergedModels.clear()
        val restoredList = ArrayList<SettingModel>()
        with(logger) {
            log("-----------------------")
            log("Start restore test from shared")
        }

        var countSuccessService = 0

        items.forEach { item: SettingModel ->
            val testId = preferences.get(item.nameTest)

            with(logger) {
                log("stored value is $testId for test ${item.nameTest}")
            }
            val variation = when {
                testId == null -> item.copy().apply { setValue(item.default, SourceType.DEFAULT) }
                    .also { logger.log("Pref variant is null") }

                else -> {
                    // A stored id counts only if it is the literal DISABLED or the name of one of
                    // the test's variations. Example: with variations A and B, stored B gives B
                    // with source PREFERENCE, while stored C falls back to the default and the
                    // stored key is cleared.
                    val pabFound = testId == "DISABLED"
                        || item.listVariations.firstOrNull { it.name == testId } != null

                    when {
                        pabFound -> item.copy().apply { setValue(testId, SourceType.PREFERENCE) }.also {
                            with(logger) {
                                log("New test value for ${it.nameTest} is ${it.value}")
                                log("Old test value for ${item.nameTest} is ${item.value}")
                            }
                        }

                        else -> item.copy().apply { setValue(item.default, SourceType.DEFAULT) }.also {
                            logger.log("Clear stored value for test ${item.nameTest}")
                            // Removes the unknown id from storage; the closing loop writes a value
                            // back only if this test ends up in mergedModels.
                            preferences.put(item.nameTest, null)
                        }
                    }
                }

            }
            restoredList.add(variation)
        }
        with(logger) {
            log("Restored list: $restoredList")
        }

        // Injecting restored values before any service runs means target holds stored or default
        // variants even if every service then fails.
        if (restoredList.isNotEmpty())
            TestSettingInjector.fillFields(
                fields = restoredList,
                injectTo = target,
                logger = logger
            ) //првоносим сохраненные значения тестов в разметку

        services.forEach { service: AbTestService ->
            try {
                // Each service gets fresh copies of the provided items rather than earlier
                // services' results, and its results are tagged with its service type before
                // merging.
                val modelsEnder = items.map { it.copy() }
                val remoteItems = service.applyTo(modelsEnder)
                remoteItems.forEach { it.setChangedByServiceType(service.serviceType()) }
                mergeSettings(mergedModels, remoteItems)
                countSuccessService++
            } catch (e: Exception) {
                e.printStackTrace()
                errors.add(e)
            }
        }

        // Fallback when no service succeeded or all returned nothing: the restored values become
        // the final settings.
        if (mergedModels.isEmpty()) mergedModels.addAll(restoredList)

        with(logger) {
            log("Count success - $countSuccessService")
        }

        if (errors.isNotEmpty()) {
            with(logger) {
                log("Fail of init service")
            }
        }

        errors.forEach {
            logger.e(
                tag = "AB_TEST_MODULE",
                throwable = it
            )
        }

        with(logger) {
            log("-----------------------")
            log("Start setSettingVariableFromPreferences")
        }

        mergedModels.forEach { abTestSetting: SettingModel ->
            val name: String = abTestSetting.nameTest
            val newValue = localVariants.getVariant(name)
            with(logger) {
                log("Test - ${abTestSetting.nameTest}")
                log("Local variant - $newValue")
            }
            // Any local variant other than the string undefined overrides the merged result and is
            // marked as a PREFERENCE source.
            if (newValue != "undefined") {
                abTestSetting.setValue(
                    variation = newValue,
                    sourceType = SourceType.PREFERENCE
                )
            }
            with(logger) {
                log("Value after local try set - ${abTestSetting.value}")
            }
        }

        TestSettingInjector.fillFields(
            fields = mergedModels,
            injectTo = target,
            logger = logger
        )

        with(logger) {
            log("-----------------------")
            log("Start store test to shared")
        }
        // Persisting every final value lets the restore step of the next initialize pick it up.
        mergedModels.forEach {
            preferences.put(it.nameTest, it.value)
        }
        return InitializeResult(successServicesCount = countSuccessService, errors = errors)
    }
}
