/*
 * Persists a shown flag for the employment-center banner in SharedPreferences: saving sets it to
 * true, and reading yields false until then.
 */
package ru.melrivel.app2.components.storage.employmentcenter

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

class EmploymentCenterStorageImpl(
    private val sp: SharedPreferences
) : EmploymentCenterStorage {

    override fun saveShowedEmploymentCenterBanner(): Completable {
        return Completable.fromAction {
            // apply updates memory at once and writes to disk in the background, so a read made
            // right after completion already sees true.
            sp.edit()
                .putBoolean(KEY_IS_SHOWED_EMPLOYMENT_CENTER_BANNER, true)
                .apply()
        }
    }

    override fun getShowedEmploymentCenterBanner(): Single<Boolean> {
        return Single.fromCallable {
            sp.getBoolean(KEY_IS_SHOWED_EMPLOYMENT_CENTER_BANNER, false)
        }
    }

    companion object {
        private const val KEY_IS_SHOWED_EMPLOYMENT_CENTER_BANNER = "is_show_employment_center"
    }
}
