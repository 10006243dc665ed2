/*
 * Renders one CV as a selectable list row that shows its title, its salary and a radio button.
 * Tapping the row reports the adapter position, while tapping the info icon reports the CV id, so
 * callers can tell a selection apart from a request for details.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.formatSalary
import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCv(
    private val dataCv: DataCv,
    private val selected: Boolean,
    private val onClick: ((position: Int) -> Unit)? = null,
    private val onClickCvInfo: ((cvId: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_cv) {
    override fun getItem(): DataCv = dataCv

    override fun renderView(view: View, positionInAdapter: Int) = with(view) {
        findViewById<TextView>(R.id.textView_cv_title).text = dataCv.position

        // If formatSalary returns null, the row falls back to the salary-not-defined string.
        val salaryInfo =
            formatSalary(dataCv.salary?.toInt(), true)
                ?: context.getString(R.string.salary_not_defined)
        findViewById<TextView>(R.id.textView_cv_salary).text = salaryInfo

        // The check state comes only from the constructor flag, so a changed selection needs a new
        // ItemCv.
        findViewById<MaterialRadioButton>(R.id.radioButton_checked).isChecked = selected

        // A null callback leaves the tap with no effect.
        findViewById<ConstraintLayout>(R.id.root).setOnClickListener { onClick?.invoke(positionInAdapter) }
        findViewById<ImageView>(R.id.imageView_cv_info).setOnClickListener {
            onClickCvInfo?.invoke(dataCv.id)
        }
    }
}
