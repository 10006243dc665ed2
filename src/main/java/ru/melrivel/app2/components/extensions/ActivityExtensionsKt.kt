/*
 * Extension functions on FragmentActivity and Fragment that hide or show the soft keyboard, set or
 * clear the light status bar flag, and show snackbars through buildSnackbar. Before showing a
 * snackbar, findBottomSheet searches the fragment tree so that a message raised while a bottom
 * sheet dialog is open goes into that dialog's window instead of behind it. showErrorSnackbar and
 * showErrorMessage both pass through to showSnackbar with the ERROR type.
 */
package ru.melrivel.app2.components.extensions

import activity.findActivityRoot
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import snackbar.buildSnackbar
import kotlin.Suppress

@Suppress
fun FragmentActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    val view: View = currentFocus ?: View(this)
    // A flags value of 0 asks for no special hide behaviour, and the token comes from whichever
    // view was picked above.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun FragmentActivity.showKeyboard(){
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view: View = currentFocus ?: View(this)
    imm.showSoftInput(view, 0)
}

fun FragmentActivity.setLightStatusBar(isLightStatusBar: Boolean){
    val normalizedColorState = isLightStatusBar
    // Without a window there is no decor view to update, so the call returns with nothing changed.
    val decorView = this.window?.decorView ?: return
    // Only the light status bar bit is set or cleared, and every other systemUiVisibility flag
    // keeps its current value.
    decorView.systemUiVisibility = if (normalizedColorState) {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun FragmentActivity.showErrorSnackbar(message: String) {
    showSnackbar(message = message, type = SnackbarType.ERROR)
}

/** An error message for the user (the career potential screen's form error): the error snackbar. */
fun FragmentActivity.showErrorMessage(message: String) = showErrorSnackbar(message)

fun FragmentActivity.showSnackbar(
    view: View? = null,
    offset: Int? = null,
    message: String,
    type: SnackbarType
) {
    buildSnackbar {
        // Prefer the decor view of an open bottom sheet, otherwise fall back to the activity views
        this.view = if(this@showSnackbar.supportFragmentManager.fragments.firstOrNull { fragment -> fragment.findBottomSheet()?.dialog?.window?.decorView != null }
                ?.findBottomSheet()?.dialog?.window?.decorView != null) {
            this@showSnackbar.supportFragmentManager.fragments
                .firstNotNullOf { fragment ->
                    fragment.findBottomSheet()?.dialog?.window?.decorView
                }
        } else {
            findViewById(R.id.baseDialogViewMain) ?: findActivityRoot()
        }
        // The view argument only sets the anchor, since the parent container is picked above in
        // every case, and a null offset is passed on unchanged.
        this.anchorView = view
        this.message = message
        this.type = type
        this.swipeDismissible = true
        this.offset = offset
    }
}

fun Fragment.findBottomSheet(): BottomSheetDialogFragment? {
    // Depth-first search that checks children newest-first through the reversed list and prefers a
    // sheet nested inside a child over the child itself, returning null when no fragment in the
    // subtree is a BottomSheetDialogFragment.
    return this.childFragmentManager.fragments.reversed().firstNotNullOfOrNull {
        it.findBottomSheet() ?: if (it is BottomSheetDialogFragment) it else null
    }
}
