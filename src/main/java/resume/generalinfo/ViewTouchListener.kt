/*
 * Calls the callback on each ACTION_UP event and returns true, so every touch it receives is
 * consumed. The second constructor passes the touch to the citizenship fragment's view model.
 */
package resume.generalinfo

import android.view.MotionEvent
import android.view.View
import ru.melrivel.app2.features.lanvoro.ui.citizenship.CitizenshipSuggesterResultFragment

class ViewTouchListener(private val handleActionUpCallback: () -> Unit) : View.OnTouchListener {

    constructor(fragment: CitizenshipSuggesterResultFragment) :
        this({ fragment.viewModel.onInputTouched() })

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            handleActionUpCallback()
        }
        return true
    }
}
