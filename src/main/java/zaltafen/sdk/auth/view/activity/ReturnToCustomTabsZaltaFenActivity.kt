/*
 * Provides a launchable screen with no content of its own, so launching it just shows whatever
 * lies beneath it again.
 */
package zaltafen.sdk.auth.view.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Активити, которая закрывается сразу после создания.
 */
class ReturnToCustomTabsZaltaFenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout is ever set, so the activity draws nothing before it is removed.
        finish()
    }
}
