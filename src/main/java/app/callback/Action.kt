package app.callback

/** Something to run, with no argument and no result (a back press, a click). */
fun interface Action {
    fun invoke()
}
