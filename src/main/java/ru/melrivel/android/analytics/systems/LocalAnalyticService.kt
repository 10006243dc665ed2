package ru.melrivel.android.analytics.systems

import android.content.Context
import ru.melrivel.AnalyticFileWriter
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

/**
 * Локальная аналитика
 * Создаёт файл и записывает в него аналитику
 * Может быть использована для Ui тестов
 *
 * @property context Контекст приложения
 * @property shouldWrite Записывать ли аналитику в файл
 */
class LocalAnalyticService(
    private val context: Context,
    eventCodes: Map<String, String>,
    contract: Map<String, List<String>>,
    private val shouldWrite: Boolean
) : BaseAnalytic(eventCodes, contract) {

    companion object {
        const val DIRECTORY_NAME = "ui_analytic"
        const val FILE_NAME = "ui_test_analytics.txt"
    }

    /**
     * Created on first use, so the file writer is never built when shouldWrite is false or no
     * event is sent.
     */
    private val writer: AnalyticFileWriter by lazy {
        AnalyticFileWriter(context, logger)
    }

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        // The base call runs first, so an event with no default params throws before anything is
        // written.
        super.sendEvent(eventName, params)
        logger.log("Send local")
        if (shouldWrite) {
            logger.log("Start save")

            // Written params are the processed nested map, the same shape other systems send, not
            // the raw input.
            val finallyParams = getFinallyParams(eventName, params)
            writer.write(DIRECTORY_NAME, FILE_NAME, finallyParams)
        }
    }
}
