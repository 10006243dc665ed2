package ru.melrivel.android.abtest.manager

import ru.melrivel.android.abtest.logger.Logger
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.snakeToLowerCamelCase

/**
 * Writes each test's value into the AbTestSetting property named after the test
 * ("android_call_response" sets androidCallResponse): the enum constant of that name, case
 * ignored. Tests without such a property or constant leave the setting as it is.
 */
internal fun setSettingVariableFromPreferences(
    abTestSetting: Any,
    listSetting: List<SettingModel>,
    logger: Logger
) {
    listSetting.forEach { setting ->
        val value = setting.value ?: return@forEach
        val field = try {
            abTestSetting.javaClass.getDeclaredField(setting.nameTest.snakeToLowerCamelCase())
        } catch (e: NoSuchFieldException) {
            logger.log(e, "No setting for test ${setting.nameTest}")
            return@forEach
        }
        val constant = field.type.enumConstants
            ?.firstOrNull { (it as Enum<*>).name.equals(value, ignoreCase = true) }
        if (constant == null) {
            logger.log("No variant $value for test ${setting.nameTest}")
            return@forEach
        }
        field.isAccessible = true
        field.set(abTestSetting, constant)
        logger.log("Test ${setting.nameTest} set to $value")
    }
}
