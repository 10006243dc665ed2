/*
 * Holds the three navigation arguments for the portfolio editor and converts them to and from a
 * Bundle. It uses the same keys the fragment reads, vacancy_id and is_send_ab_analytics, and falls
 * back to the declared defaults when a key is absent.
 */
package ru.melrivel.app2.ui.screen.cvportfolio.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditPortfolioFragmentArgs(
    val Argument: String = "value",
    val isSendAbAnalytics: Boolean = false,
    val vacancyId: Int = -1
) : NavArgs {
    /**
     * Writes all three keys unconditionally, so passing the result to fromBundle gives back an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("Argument", this.Argument)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditPortfolioFragmentArgs {
            // Sets the loader the bundle uses when it unpacks its stored values.
            bundle.classLoader = CvEditPortfolioFragmentArgs::class.java.classLoader
            val __Argument : String
            // A missing key falls back to the default "value", but a key that is present and holds
            // null throws instead.
            if (bundle.containsKey("Argument")) {
                __Argument = bundle.getString("Argument") ?:
                        throw IllegalArgumentException("Argument \"Argument\" is marked as non-null but was passed a null value.")
            } else {
                __Argument = "value"
            }
            val __isSendAbAnalytics : Boolean
            if (bundle.containsKey("is_send_ab_analytics")) {
                __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
            } else {
                __isSendAbAnalytics = false
            }
            val __vacancyId : Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                __vacancyId = -1
            }
            // For example, a bundle holding only vacancy_id = 5 yields Argument "value",
            // isSendAbAnalytics false and vacancyId 5.
            return CvEditPortfolioFragmentArgs(__Argument, __isSendAbAnalytics, __vacancyId)
        }
    }
}
