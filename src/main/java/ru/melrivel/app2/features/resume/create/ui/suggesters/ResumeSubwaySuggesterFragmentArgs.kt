/*
 * Carries the subway suggester's two arguments, a nullable query and an Int region id, through a
 * Bundle; both keys are required, so fromBundle rejects a bundle lacking either.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeSubwaySuggesterFragmentArgs(
    val query: String?,
    val regionId: Int
) : NavArgs {
    fun toBundle(): Bundle = Bundle().let {
        it.putString("query", this.query)
        it.putInt("regionId", this.regionId)
        return@let it
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeSubwaySuggesterFragmentArgs {
            bundle.classLoader = ResumeSubwaySuggesterFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __regionId : Int
            // Without this check getInt would return 0 for a missing key, so absence throws
            // instead.
            if (bundle.containsKey("regionId")) {
                __regionId = bundle.getInt("regionId")
            } else {
                throw IllegalArgumentException("Required argument \"regionId\" is missing and does not have an android:defaultValue")
            }
            return ResumeSubwaySuggesterFragmentArgs(__query, __regionId)
        }
    }
}
