package app.config2

/** Reads the app's built-in main-page configuration (JSON text), or null when it cannot be read. */
interface ConfigReader {
    fun readDefaultConfig(): String?
}
