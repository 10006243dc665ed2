/*
 * Reads analytics parameter sets from the app's files directory, one JSON object per line of
 * ui_analytic/ui_test_analytics.txt, and returns them as a list of maps in file order. Each line
 * goes through the Gson built by provideGsonMapDeserializer, so values take whatever shape
 * MapDeserializer gives them. Any failure is logged and the list parsed so far is returned, never
 * thrown.
 */
package ru.melrivel.android.analytics.utils

import android.content.Context
import com.google.gson.reflect.TypeToken
import ru.melrivel.android.analytics.logger.Logger
import ru.melrivel.android.analytics.logger.LoggerImpl
import java.io.File
import java.io.FileReader

internal class AnalyticParamsReader(
    private val context: Context,
    private val logger: Logger = LoggerImpl().apply {
        this.enabledLogging = true
    }
) {

    fun readParams(): List<Map<String, Any>> {
        val folder = File(context.filesDir, "ui_analytic")
        val listMaps = mutableListOf<Map<String, Any>>()
        try {
            // A missing folder returns the empty list at once and skips the final result log; a
            // missing file inside an existing folder throws instead and ends up in the catch with
            // an empty list.
            if (!folder.exists()) {
                return listMaps
            }
            val file = File(folder, "ui_test_analytics.txt")
            val fileReader = FileReader(file)
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val lines = fileReader.readLines()
            val gson = provideGsonMapDeserializer()
            // Blank lines are skipped, but one malformed line stops the loop, keeping only the
            // maps added before it.
            for (line in lines) {
                if (line.isNotBlank()) {
                    val result: Map<String, Any> =
                        gson.fromJson(line, type)
                    listMaps.add(result)
                }
            }
            fileReader.close()
        } catch (e: Exception) {
            logger.log(this.javaClass.simpleName, e)
        }
        logger.log("RESULT read $listMaps")
        return listMaps
    }
}
