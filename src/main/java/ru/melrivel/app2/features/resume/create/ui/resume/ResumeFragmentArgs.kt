/*
 * Builds the resume screen's resumeId and vacancyId from a Bundle, each defaulting to 0, then lets
 * a SoltaRaData stored under soltaRaData override them. toBundle writes only the two ints, so a
 * bundle made by toBundle never has a soltaRaData entry and reads back as plain values.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

data class ResumeFragmentArgs(
    val resumeId: Int = 0,
    val vacancyId: Int = 0
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeFragmentArgs {
            bundle.classLoader = ResumeFragmentArgs::class.java.classLoader
            val __resumeId : Int
            if (bundle.containsKey("resumeId")) {
                __resumeId = bundle.getInt("resumeId")
            } else {
                __resumeId = 0
            }
            val __vacancyId : Int
            if (bundle.containsKey("vacancyId")) {
                __vacancyId = bundle.getInt("vacancyId")
            } else {
                __vacancyId = 0
            }
            // The flow routes (import, autoresponse, response) pass the resume as their soltaRaData.
            val flow = bundle.getParcelable<SoltaRaData>("soltaRaData")
            if (flow != null) {
                // resumeId from the flow wins unless it is null, and vacancyId comes only from a
                // SoltaRaData.Response. Example: bundle 5 and 7 with a Response holding 3 and 9
                // gives (3, 9); another kind with a null resumeId gives (5, 7).
                return ResumeFragmentArgs(flow.resumeId ?: __resumeId, (flow as? SoltaRaData.Response)?.vacancyId ?: __vacancyId)
            }
            return ResumeFragmentArgs(__resumeId, __vacancyId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("resumeId", this.resumeId)
        __result.putInt("vacancyId", this.vacancyId)
        return __result
    }
}
