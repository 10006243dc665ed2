/*
 * Hosts a survey feedback fragment for one rating type and turns its results into view model
 * calls. The navigation args supply the rating type to the view model. When the view model emits
 * that type, the activity adds the fragment once, tagged with the type's name. Survey success,
 * survey failure, the back key and the toolbar home button each call the view model, and its
 * complete event finishes the activity.
 */
package ru.melrivel.app2.ui.screen.rating

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.navArgs
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragmentListener
import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.viewbinding.viewBindingActivity
import ru.melrivel.app2.databinding.ActivityRatingBinding
import ru.melrivel.app2.R

class RatingActivity : AppCompatActivity(R.layout.activity_rating),
    SMFeedbackFragmentListener {

    companion object

    private val binding: ActivityRatingBinding by viewBindingActivity(ActivityRatingBinding::bind)

    private val args by navArgs<RatingActivityArgs>()

    /**
     * Koin builds the view model with args.ratingType as its parameter. args is read from the
     * intent extras the first time it is used.
     */
    private val viewModel: RatingActivityViewModel by viewModel<RatingActivityViewModelImpl> {
        parametersOf(args.ratingType)
    }

    private val fragmentLifecycle =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            // Before the survey fragment's view goes away, its WebView gets a plain WebViewClient
            // in place of whatever client it had.
            override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
                if (fragment is SMFeedbackFragment) {
                    fragment.view?.findViewById<WebView>(R.id.sm_feedback_webview)?.apply {
                        webViewClient = WebViewClient()
                    }
                }
                super.onFragmentViewDestroyed(fm, fragment)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        setTitle(null)
        // Passing false means only fragments held directly by this activity's manager are
        // reported, not nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycle, false)

        viewModel.ratingType.observe(this) {
            val fm = supportFragmentManager
            // The tag check stops a second fragment from being added when the type emits again or
            // a restored fragment already exists, for example after rotation.
            if (fm.findFragmentByTag(it.name) == null) {
                fm.beginTransaction().add(R.id.fragmentContainer, SMFeedbackFragment(), it.name)
                    .commit()
            }
        }
        // This version's view model completes without a message (LiveData<Unit>): it closes the screen.
        viewModel.complete.observe(this) {
            it?.let {
                finish()
            }
        }
    }

    /**
     * super is not called, so the screen closes only when the view model signals complete.
     */
    override fun onBackPressed() {
        viewModel.onSendRatingCancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar's up arrow down the same cancel path as the back key.
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onFetchRespondentSuccess(respondent: JSONObject?) {
        viewModel.onSendRatingSuccess()
    }

    override fun onFetchRespondentFailure(err: SMError?) {
        viewModel.onSendRatingError()
    }
}
