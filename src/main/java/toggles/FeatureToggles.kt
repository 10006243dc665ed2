package toggles

/**
 * Feature switches the screens read.
 */
interface FeatureToggles {

    /**
     * True when the resume form sends the newer schedule fields (work schedules, work hours,
     * employment types) in place of the operating schedules.
     */
    fun isNewSchedulesEnabled(): Boolean
}
