/*
 * Reads the bundled default_main_config.json asset as UTF-8 text for the ConfigReader contract. It
 * returns null after printing the stack trace when the asset cannot be opened or read.
 */
package app.config2

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream

class AssetConfigReader(val context: Context) : ConfigReader {
    override fun readDefaultConfig(): String? {
        try {
            val inputStream : InputStream = context.assets.open("default_main_config.json")
            val bf = BufferedReader(inputStream.reader(Charsets.UTF_8),
                8192
            )
            // use closes the reader, and the asset stream under it, even when readText throws.
            return bf.use {
                bf.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
