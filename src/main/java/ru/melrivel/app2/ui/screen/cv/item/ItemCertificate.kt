/*
 * Renders one CV certificate as a list row. It writes the name and end year into text views, loads
 * the image from the file value with Glide, and reports taps with the row's adapter position.
 */
package ru.melrivel.app2.ui.screen.cv.item

import android.view.View
import com.bumptech.glide.Glide
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.databinding.ItemCvCertificateBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCertificate(
    private val dataCertificate: DataCvCertificate,
    private val onClick: ((Position: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_cv_certificate) {

    override fun renderView(view: View, positionInAdapter: Int) {
        ItemCvCertificateBinding.bind(view).apply {

            textViewCertificateTitle.text = dataCertificate.name
            textViewCertificateYearOfReceiving.text = dataCertificate.endYear.toString()
            Glide.with(view.context)
                .load(dataCertificate.file)
                .into(imageViewCertificate)

            // When no callback was given, clicks do nothing. The position is the one captured when
            // the row was bound.
            root.setOnClickListener { onClick?.invoke(positionInAdapter) }
        }
    }

    override fun getItem(): Any = dataCertificate
}
