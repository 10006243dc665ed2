package app.notifications

/**
 * Wraps a lambda as a Runnable; run calls action once for every value of kind.
 */
class ActionRunnable(
    private val kind: Int,
    private val action: () -> Unit
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
