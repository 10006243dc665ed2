package backclick

import androidx.lifecycle.LiveData

/** A screen's back press goes to its view model, which tells the screen through [backEvents] to leave. */
interface BackClickListener {

    val backEvents: LiveData<Unit>

    fun onBackClick()
}
