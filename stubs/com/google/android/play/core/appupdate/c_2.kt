// Stand-in for the app's own string-hiding helper, of which the first commit has only the calls
// (`c_2.k("...")` around keys and ids in the Koin modules and two network classes). It decodes
// nothing: the text is handed on as written, so the hidden values stay hidden and the modules that
// pass them can be built and started against the stand-in services.
package com.google.android.play.core.appupdate

object c_2 {

    @JvmStatic
    fun k(text: String): String = text
}
