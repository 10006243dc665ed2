/*
 * Holds font settings after checking that no two share an axis name, grouping them by axis in
 * first-seen order. Equality and hashing depend only on the resulting list, so two FontLists with
 * equal settings in the same order are equal.
 */
package app.text.font

class FontList(vararg items: FontSetting) {

    @JvmField
    val settings: ArrayList<FontSetting>

    init {
        // LinkedHashMap keeps axes in first-appearance order, so settings matches the input order
        // whenever every axis is distinct.
        val byAxis = LinkedHashMap<String, MutableList<FontSetting>>()
        for (item in items) {
            val axis = item.axisName
            var group = byAxis[axis]
            if (group == null) {
                group = ArrayList()
                byAxis[axis] = group
            }
            group.add(item)
        }
        val list = ArrayList<FontSetting>()
        for ((key, value) in byAxis) {
            // Any axis seen twice fails construction. For example, two settings on one axis throw
            // IllegalArgumentException listing both.
            if (value.size != 1) {
                throw IllegalArgumentException("'$key' must be unique. Actual [ [${value.joinToString()}]")
            }
            list.addAll(value)
        }
        settings = ArrayList(list)
        // Looks for the first setting that needs density; the position is not used.
        var i = 0
        val size = settings.size
        while (i < size && !settings[i].needsDensity) {
            i++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontList) return false
        if (settings != other.settings) return false
        return true
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }
}
