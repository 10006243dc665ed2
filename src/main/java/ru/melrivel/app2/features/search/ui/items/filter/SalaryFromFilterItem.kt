/*
 * An item that edits the minimum salary filter through a text field. The value flows both ways. On
 * the way in, typing, clearing and editor actions reach the view model through the watcher, the
 * listeners and applyInput, which turns the text into an Int. On the way out, bindItem writes the
 * observed Int back into the field, going through the text watcher once one exists. Each bind
 * registers a keyboard-visibility listener on the activity window and a text watcher on the field,
 * and unbind removes both. Because of this, bind and unbind must stay paired.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.xwray.groupie.GroupieViewHolder
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import search.filter.items.BaseObservedItem
import filteritems.SalaryEditorActionListener
import search.filter.items.SalaryFocusListener
import search.filter.items.SalaryValueListener
import app.search.KeyboardVisibilityDetector
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable
import salarybinding.SalaryFromBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.salary.SalaryFromFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.salary.SalaryFromFilterViewModelImpl
import textwatcher.SalaryTextWatcher

/**
 * The Koin factory helper used below needs this opt-in.
 */
@OptIn(KoinInternalApi::class)
class SalaryFromFilterItem(
        id: Long,
        val activity: FragmentActivity
) : BaseObservedItem<Int?, SalaryFromFilterViewModel>(id) {

    /**
     * Resolves the concrete SalaryFromFilterViewModelImpl from the item's Koin scope on first use.
     * getViewModel exposes it only through the SalaryFromFilterViewModel interface.
     */
    private val filterViewModel by lazy { ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, SalaryFromFilterViewModelImpl::class, null, null, scope = scope)).get(SalaryFromFilterViewModelImpl::class.java) }
    /**
     * Created once per item and handed to every text watcher that bind creates.
     */
    val salaryCallback = SalaryValueListener(this)
    /**
     * Stays null until the first bind. bindItem uses this to decide between a plain setText and
     * the watcher's applyText.
     */
    var textWatcher: SalaryTextWatcher? = null
    private var globalLayoutListener: KeyboardVisibilityDetector? = null


    @LayoutRes
    override fun getLayout(): Int = R.layout.salary_from

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val binding = SalaryFromBinding.bind(viewHolder.itemView)
        val edit = binding.fieldFilterSalaryFrom
        // When the keyboard hides, the field loses focus, so editing ends without the user tapping
        // elsewhere.
        globalLayoutListener = KeyboardVisibilityDetector(activity, edit) { visible: Boolean ->
            if (!visible) {
                edit.clearFocus()
            }
        }
        // The detector is registered on the window's decor view and must be removed in unbind,
        // otherwise the activity keeps a listener for every bind.
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener?.layoutListener)

        TextInputEditTextRightCleanDrawable.setup(edit, R.drawable.ic_clean_black_24_24px, 12)

        textWatcher = SalaryTextWatcher(edit, salaryCallback)
        // The watcher is marked active before it is attached to the field.
        textWatcher?.active = true
        edit.addTextChangedListener(textWatcher)

        // Clearing the field through the clean icon calls applyInput(null), which stores 0.
        edit.setOnCleanTextListener {
            applyInput(null)
        }

        edit.onFocusChangeListener = SalaryFocusListener(this, edit)

        edit.setOnEditorActionListener(SalaryEditorActionListener())
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)

        val binding = SalaryFromBinding.bind(viewHolder.itemView)
        binding.fieldFilterSalaryFrom.removeTextChangedListener(textWatcher)
        // The listener is removed through the detector's own activity, the same window it was
        // registered on in bind.
        globalLayoutListener?.activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener?.layoutListener)
    }

    override fun getViewModel(): SalaryFromFilterViewModel {
        return filterViewModel
    }

    public fun applyInput(value: String?) {
        // Blank or null input becomes "0" and the spaces are removed. So "150 000" becomes 150000.
        // Text that is still not a plain integer, or that is larger than Int.MAX_VALUE, makes
        // toInt throw NumberFormatException.
        val inputString = if (value == null || value.isBlank()) "0" else value
        val correctString = inputString.replace(" ", "", false)
        filterViewModel.updateFilter(correctString.toInt())
    }

    override fun bindItem(viewHolder: GroupieViewHolder, value: Int?) {
        // Null, zero and negative values leave the field empty. For example, value 0 shows no
        // text, and 45000 shows "45000".
        val valueString = if (value != null && value > 0) value.toString() else null
        val binding = SalaryFromBinding.bind(viewHolder.itemView)

        val currentValue = textWatcher
        // With no watcher yet, the text is set directly. Otherwise applyText is used, with an
        // empty string standing in for a null value.
        if (currentValue == null) {
            binding.fieldFilterSalaryFrom.setText(valueString)
        } else {
            textWatcher?.applyText(valueString ?: "", binding.fieldFilterSalaryFrom, null)
        }
    }
}
