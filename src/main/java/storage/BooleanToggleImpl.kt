package storage

import app.settings.BooleanToggle

/**
 * In-memory auth result shared by the auth result caches (one instance, see authResultModule):
 * null until a result is set, and again after reset.
 */
class BooleanToggleImpl : BooleanToggle {

    @Volatile
    private var enabled: Boolean? = null

    override fun isEnabled(): Boolean? = enabled

    override fun reset() {
        enabled = null
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
