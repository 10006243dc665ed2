package routing

/** Navigation that the vacancy call dialog starts. */
interface Router {

    /** Opens the autoresponse motivation screen. */
    fun showAutoresponseMotivation()
}
