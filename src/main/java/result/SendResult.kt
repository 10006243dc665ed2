package result

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Hands [result] to the screen that listens for [key] (the fragment result API). */
fun sendResult(result: Bundle, fragment: Fragment, key: String) = fragment.setFragmentResult(key, result)
