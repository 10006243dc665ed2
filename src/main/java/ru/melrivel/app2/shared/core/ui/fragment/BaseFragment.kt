package ru.melrivel.app2.shared.core.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.shared.core.vm.banner.BannerShowViewModelImpl
import ru.melrivel.app2.ui.screen.employmentcenter.activity.BannerActivity
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.androidadvance.topsnackbar.TSnackbar
import ru.melrivel.app2.shared.core.R

/**
 * Shows a long top snackbar on the green filter colour with white text; textSize is in sp and,
 * when null, the library's default size stays.
 */
fun Fragment.showTopSnackBar(container: View, title: String, textSize: Int? = null) {
    val snackBar = TSnackbar.make(container, title, TSnackbar.LENGTH_LONG)
    val snackBarView = snackBar.view
    snackBarView.setBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.filter_green)
    )
    // Top, right and bottom padding are zeroed and only the left padding is kept.
    snackBarView.setPadding(snackBarView.paddingLeft, 0, 0, 0)
    val textView =
        snackBarView.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
    textView.setTextColor(Color.WHITE)
    if (textSize !== null) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }
    textView.gravity = Gravity.TOP
    // Lets the snackbar view apply system window insets so its text clears the status bar.
    snackBarView.fitsSystemWindows = true
    snackBar.show()
}

/**
 * Base of the ViewBinding screens: inflates [layoutId], which [binding] then binds, applies the
 * screen's soft input mode and back navigation, and counts the screen for the app rating.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private val rateAppManager: RateAppManager by inject()

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val binding: VB

    /**
     * Window soft input mode while the screen is shown; null leaves the activity's mode.
     */
    open val softInputMode: Int? = null

    /**
     * Whether the action bar shows the back (up) arrow for this screen.
     */
    open val hasBackNavigation: Boolean = true

    /**
     * Whether opening this screen counts towards asking the user to rate the app.
     */
    open val increaseScreenCountForRating: Boolean = true

    /**
     * Whether the host shows its bottom navigation bar with this screen.
     */
    open val isShowBottomBar: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.let { initToolbar(it) }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(hasBackNavigation)
        if (increaseScreenCountForRating) {
            rateAppManager.userViewedScreen()
        }
        // The employment-centre banner, where it is meant for this screen
        (this as? BannerShowFragment)?.tagForBanner?.let { tag ->
            val bannerShowViewModel = getViewModel<BannerShowViewModelImpl>()
            bannerShowViewModel.showBanner.observe(viewLifecycleOwner) { startActivity(Intent(requireContext(), BannerActivity::class.java)) }
            bannerShowViewModel.setTagScreenForCheckBanner(tag)
        }
    }

    /**
     * Makes the screen's toolbar its activity's action bar, so the screen's options menu shows in
     * it; its navigation icon goes back through [handlerClickBackToolbar]. The action bar takes the
     * activity's title, so the activity first takes the toolbar's own title (or none): a screen
     * does not show the title that an earlier screen set on the activity.
     */
    open fun initToolbar(toolbar: Toolbar) {
        activity?.title = toolbar.title
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { handlerClickBackToolbar() }
    }

    /**
     * The toolbar's back action: goes back as the system back button would, on the nearest navigation
     * that can go back (this screen's host, then the hosts around it), else as the activity's own back
     * (it finishes). It does not hand the press to the back dispatcher, whose callback may be this
     * screen's own, which calls here.
     */
    protected open fun handlerClickBackToolbar() {
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavHostFragment>()
            .firstOrNull { it.navController.navigateUp() } ?: requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        softInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }
}
