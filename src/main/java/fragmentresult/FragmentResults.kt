package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Hands [result] to whoever listens under [requestKey] on [fragment]'s parent fragment manager. */
fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.setFragmentResult(requestKey, result)
}
