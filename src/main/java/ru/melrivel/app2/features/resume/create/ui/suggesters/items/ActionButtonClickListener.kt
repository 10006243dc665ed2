package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import android.view.View
import ru.melrivel.app2.features.resume.create.databinding.ForeignLanguageItemBinding

/**
 * Row click of a foreign-language suggest item: toggles its checkbox, whose listener reports the choice.
 */
internal class ActionButtonClickListener(private val binding: ForeignLanguageItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.cbLanguageCheckBox.toggle()
    }
}
