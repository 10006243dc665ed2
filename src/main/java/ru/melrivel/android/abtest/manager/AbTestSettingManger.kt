/*
 * Builds the current list of A/B test settings. Each setting service gets a copy of the provider's
 * built-in list, and mergeSettings folds what the services return into listSetting. Variants saved
 * in shared preferences are then applied on top. listSetting is the shared state: initialize
 * rebuilds it, and enableTest changes it both in place and in preferences. Service failures are
 * collected rather than thrown, and if no service contributes, the built-in list with default
 * values is used.
 */
package ru.melrivel.android.abtest.manager

import ru.melrivel.android.abtest.logger.LoggerImpl
import ru.melrivel.android.abtest.logger.Logger
import ru.melrivel.android.abtest.models.InitializeResult
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.models.SourceType
import ru.melrivel.android.abtest.service.base.SettingService
import ru.melrivel.android.abtest.service.preference.AbTestSharedPreference

/**
 * Выполняет методы для работы с AB тестов
 */
internal class AbTestSettingManger(
    private val sharedPreference: AbTestSharedPreference,
    private val localListSettingsProvider: LocalListSettingsProvider,
    override val listServices: List<SettingService>,
    private val abTestSetting: Any,
    private val logger: Logger = LoggerImpl()
) : SettingTestManager {

    /**
     * Filled only by initialize and empty until then, so enableTest called earlier only writes the
     * preference.
     */
    override var listSetting: MutableList<SettingModel> = mutableListOf()

    /**
     * Вливам данные из удаленного сервиса в список
     *
     * @param remoteSettings - данные с удалённого сервиса
     * @param builtInListSettings - список тестов
     */
    private fun mergeSettings(
        builtInListSettings: MutableList<SettingModel>,
        remoteSettings: List<SettingModel>
    ) {
        logger.log("-----------------------")
        logger.log("Start merging array")
        // An unknown test name is appended, and a known one is replaced only when the incoming
        // value differs from its default. For example, if one service gave x=a with default a and
        // a later one gives x=b, the later item wins; a later x=a keeps the earlier item.
        remoteSettings.forEach { item ->
            val currentSettingItem = builtInListSettings.find { it.nameTest == item.nameTest }
            logger.log("SettingModel $item")
            logger.log("Item from source $currentSettingItem")
            if (currentSettingItem == null) {
                builtInListSettings.add(item)
            } else {
                if (item.value != item.default) {
                    //changeElInArr
                    builtInListSettings[builtInListSettings.indexOf(currentSettingItem)] = item
                }
            }
        }
    }

    /**
     * Включение теста из списка тестов
     */
    override fun enableTest(nameTest: String, variableToEnable: String) {
        sharedPreference.switchTest(nameTest, variableToEnable)
        val item = listSetting.find { it.nameTest == nameTest }
        item?.setValue(variableToEnable, SourceType.PREFERENCE)
    }

    /**
     * Включение дебаг информации во всех сервисах
     */
    override fun setDebugLog(enabled: Boolean) {
        // Sets this manager's logger and forwards the same flag to every service.
        logger.isEnabledLogging = enabled
        listServices.forEach {
            it.setDebugLog(enabled)
        }
    }

    /**
     * Запуск и инициализация тестов
     */
    override fun initialize(): InitializeResult {
        var counter = 0
        val errors = mutableListOf<Exception>()

        val builtInListSettings = localListSettingsProvider.provide()

        // Cleared so that a repeated initialize starts from nothing instead of merging onto the
        // previous result.
        listSetting.clear()

        listServices.forEach {
            try {
                // Each service gets a new list of item.copy() results, not the built-in items
                // themselves.
                val copiedSettings = builtInListSettings.map { item ->
                    item.copy()
                }

                // Every returned item is tagged with this service's type before merging, so the
                // merged list records which service supplied it.
                mergeSettings(listSetting, it.initialize(copiedSettings).apply {
                    forEach { item ->
                        item.changedByServiceType = it.serviceType
                    }
                })

                counter++
            } catch (ex: Exception) {
                ex.printStackTrace()
                errors += ex
            }
        }
        // The list is empty when every service failed or returned nothing; then the built-in items
        // are used, each set to its default.
        if (listSetting.isEmpty()) {
            listSetting.addAll(builtInListSettings)
            listSetting.forEach { item ->
                item.setValue(
                    value = item.default,
                    valueFrom = SourceType.DEFAULT
                )
            }
        }
        logger.log("Count success - $counter")
        if (errors.isNotEmpty()) {
            logger.log("Fail of init service")
        }
        errors.forEach {
            logger.log(it, "")
        }
        logger.log("-----------------------")
        logger.log("Start setSettingVariableFromPreferences")
        //set variable from preferences and check already set value
        listSetting.forEach {
            val localVariation = sharedPreference.getTestVariant(it.nameTest)
            logger.log("Test - ${it.nameTest}")
            logger.log("Local variant - $localVariation")
            // A stored variant other than "undefined" overrides whatever the services set, so a
            // choice saved by enableTest wins after the merge.
            if (localVariation != "undefined") {
                it.setValue(localVariation, SourceType.PREFERENCE)
            }
            logger.log("Value after local try set - ${it.value}")
        }

        setSettingVariableFromPreferences(
            abTestSetting,
            listSetting,
            logger
        )
        return InitializeResult(counter, errors)
    }
}
