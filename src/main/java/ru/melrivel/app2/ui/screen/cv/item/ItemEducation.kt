/*
 * Renders one CV education entry as a list row. It looks up the level name among the given
 * education types. It shows the institute, speciality and end year only when they are present, and
 * forwards taps with the adapter position.
 */
package ru.melrivel.app2.ui.screen.cv.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.network.models.cv.DataCvEducation
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.ItemEducationBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemEducation(
    val dataEducation: DataCvEducation,
    val educationTypes: List<DataEducationType>,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_education) {


    override fun renderView(view: View, positionInAdapter: Int) {
        ItemEducationBinding.bind(view).apply {

            // Every type is scanned. If several share the level id, the last match wins. If none
            // matches, the text is not set here.
            educationTypes.forEach {
                if (it.id == dataEducation.levelId) {
                    textViewEducationType.text = it.name
                }
            }

            // Each optional field is explicitly hidden or shown, so a reused row takes its
            // visibility from the current entry only.
            if (dataEducation.instituteName.isNullOrEmpty()) {
                textViewEducationOrganisation.hide()
            } else {
                textViewEducationOrganisation.text = dataEducation.instituteName
                textViewEducationOrganisation.show()
            }

            if (dataEducation.specialityName.isNullOrEmpty()) {
                textViewSpecialty.hide()
            } else {
                textViewSpecialty.text = dataEducation.specialityName
                textViewSpecialty.show()
            }

            // A null year hides the view. Any non-null year is written as its number and shown.
            dataEducation.yearTo?.let {
                textViewYearOfEnding.text = it.toString()
                textViewYearOfEnding.show()
            } ?: textViewYearOfEnding.hide()

            // When onClick is null, tapping the row does nothing.
            root.setOnClickListener { onClick?.invoke(positionInAdapter) }
        }
    }

    override fun getItem(): Any = dataEducation
}
