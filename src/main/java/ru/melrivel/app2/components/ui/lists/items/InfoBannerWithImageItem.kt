/*
 * Binds an info banner list item made of a fixed drawable, a title, a description and up to two
 * action buttons. A button is shown only when its text is not blank, and then it calls its
 * callback on click; otherwise it is hidden. Because its text defaults to null, the secondary
 * button is hidden unless text is given.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import bindable.BindableItem
import databinding.InfoBannerWithImageBinding

import ru.melrivel.app2.components.ui.view.ActionButton

class InfoBannerWithImageItem(
    private val title: String?,
    private val description: String?,
    private val mainButtonText: String?,
    private val onMainButtonClick: () -> Unit,
    private val secondaryButtonText: String? = null,
    private val onSecondaryButtonClick: () -> Unit = { }
) : BindableItem<InfoBannerWithImageBinding>() {

    // The image is the same for every instance and cannot be set from the constructor.
    @DrawableRes
    private val imageRes = R.drawable.img_banner_face

    override fun getLayoutId(): Int = R.layout.item_info_banner_with_image

    override fun bind(binding: InfoBannerWithImageBinding, position: Int) {
        with(binding) {
            image.setImageResource(imageRes)
            // The qualified this keeps the binding's views apart from the item's fields of the
            // same name.
            this.title.text = this@InfoBannerWithImageItem.title
            this.description.text = this@InfoBannerWithImageItem.description
            mainButton.bindButton(mainButtonText, onMainButtonClick)
            secondaryButton.bindButton(secondaryButtonText, onSecondaryButtonClick)
        }
    }

    override fun createBinding(view: View): InfoBannerWithImageBinding =
        InfoBannerWithImageBinding.bind(view)

    companion object {

        // Text that is only whitespace counts as absent, so "  " hides the button.
        private fun ActionButton.bindButton(buttonText: String?, buttonClick: () -> Unit) {
            if (!buttonText.isNullOrBlank()) {
                this.text = buttonText
                this.isVisible = true
                this.setOnClickListener { buttonClick() }
            } else {
                this.isVisible = false
            }
        }

    }


}
