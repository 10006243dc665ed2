/*
 * Describes one named test setting with its variations, default and dev flag; the current value
 * can be read by anyone but changed only through setValue.
 */
package ru.melrivel.android.abtest.models

public data class SettingModel(
    public val nameTest: String,
    public val labelTest: String,
    public val listVariations: List<Variations>,
    public val default: String?,
    public val dev: Boolean,
    private var valuePrivate: String?,
    public var changedByServiceType: ServiceType? = null,
    public var valueFrom: SourceType? = null,
) {
    public val value: String?
        get() = valuePrivate

    /**
     * Sets the value and valueFrom in one call, so the recorded source goes with the new value.
     */
    public fun setValue(value: String?, valueFrom: SourceType) {
        this.valuePrivate = value
        this.valueFrom = valueFrom
    }
}
