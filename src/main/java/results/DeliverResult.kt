package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * Hands [result] to the screen that listens for [requestKey] and closes [fragment], which sent it.
 */
fun deliverResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.setFragmentResult(requestKey, result)
    fragment.findNavController().popBackStack()
}
