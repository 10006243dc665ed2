/*
 * Wraps a font weight, checked at construction to lie in 1..1000. Instances are ordered, compared
 * and hashed by the number alone, with shared instances for each hundred from 100 to 900.
 */
package app.text.font

class FontWeight(@JvmField val weight: Int) : Comparable<FontWeight> {

    /**
     * A weight of 0 or 1001 throws IllegalArgumentException, so every constructed FontWeight lies
     * in range.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        private val W100 = FontWeight(100)
        private val W200 = FontWeight(200)
        private val W300 = FontWeight(300)

        @JvmField
        val W400 = FontWeight(400)

        @JvmField
        val W500 = FontWeight(500)

        @JvmField
        val W600 = FontWeight(600)

        private val W700 = FontWeight(700)
        private val W800 = FontWeight(800)
        private val W900 = FontWeight(900)

        /**
         * Normal, Medium, SemiBold and Bold are the same objects as W400, W500, W600 and W700, so
         * identity and equality agree for them.
         */
        @JvmField
        val Normal = W400

        @JvmField
        val Medium = W500

        @JvmField
        val SemiBold = W600

        @JvmField
        val Bold = W700

        /**
         * Lists the nine shared weights in ascending order, from 100 to 900.
         */
        @JvmField
        val values: List<FontWeight> = listOf(W100, W200, W300, Normal, Medium, SemiBold, Bold, W800, W900)
    }
}
