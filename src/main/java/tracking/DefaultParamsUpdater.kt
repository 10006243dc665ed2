package tracking

/** Takes parameters (e.g. the push token) that analytics sends with every later event. */
interface DefaultParamsUpdater {
    fun updateParams(params: Map<String, String>)
}
