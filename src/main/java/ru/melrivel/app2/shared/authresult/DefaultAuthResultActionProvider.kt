/*
 * Holds one nullable auth-result callback in memory; setting a new one replaces the old one, and
 * null clears it.
 */
package ru.melrivel.app2.shared.authresult

class DefaultAuthResultActionProvider(
    private var action: ((Boolean) -> Unit)? = null
) : AuthResultActionProvider {

    override fun getAction() = action

    override fun setAction(action: ((Boolean) -> Unit)?) {
        this.action = action
    }
}
