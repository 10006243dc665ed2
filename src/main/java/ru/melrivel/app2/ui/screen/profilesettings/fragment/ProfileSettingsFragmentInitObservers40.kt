/*
 * Rebuilds the diplomas section from a nullable certificate list and passes it to diplomasGroup's
 * update. A null list and an empty list are treated alike and produce one empty-state item.
 * Otherwise each certificate becomes a diploma item, followed by an add item.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import certificateitems.CertificatesAddDataItem
import profileitems.DiplomaDataItem
import profileitems.EmptyDataItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.Certificate

internal class ProfileSettingsFragmentInitObservers40(
    private val fragment: ProfileSettingsFragment
) : (List<Certificate>?) -> Unit {
    override fun invoke(value: List<Certificate>?) {
        fragment.onDiplomasUpdated(value)
    }

    private fun ProfileSettingsFragment.onDiplomasUpdated(certificates: List<Certificate>?) {
        val dataList = if (!certificates.isNullOrEmpty()) {
            // In this branch isNullOrEmpty's contract lets the list be used as non-null. Each
            // diploma item gets its index, its name and its year as text. Its handler holds the
            // certificate itself rather than the index.
            certificates.mapIndexed { index, certificate ->
                DiplomaDataItem(
                    index,
                    certificate.name,
                    certificate.year.toString(),
                    ProfileSettingsFragmentOnDiplomasUpdatedDataList21(fragment = fragment, certificate = certificate)
                )
            } + CertificatesAddDataItem(
                getString(R.string.profile_diplomas_add),
                ProfileSettingsFragmentOnDiplomasUpdatedDataList3(fragment = fragment)
            )
        } else {
            listOf(
                EmptyDataItem(
                    getString(R.string.profile_diplomas_empty),
                    ProfileSettingsFragmentOnDiplomasUpdatedDataList1(fragment = fragment)
                )
            )
        }
        diplomasGroup.value.update(dataList)
    }
}
