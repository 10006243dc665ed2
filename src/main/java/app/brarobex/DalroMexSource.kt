package app.brarobex

/** Gives the value of an A/B test by the test's name. */
interface DalroMexSource {
    fun getTestValue(testName: String): String?
}
