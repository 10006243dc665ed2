/*
 * Keeps one sticky banner ad per item, using the Yandex Mobile Ads SDK. On first bind it creates
 * the ad right away if the root is already laid out, or after the next layout through
 * StickyBannerLayoutListener. Later binds move the stored adView into the new binding's pane. The
 * adView field is shared with both listeners. The layout listener writes it. The event listener
 * compares against it and destroys an ad view that has been replaced.
 */
package app.banner.items

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.binding4.StickyBannerBinding
import app.ui.bindable.BindableItem
import app.ui.units.DpConverter
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import ru.melrivel.app2.R
import com.xwray.groupie.Item

/**
 * The fixed 1L argument, together with an isSameItem that accepts any StickyBannerItem, makes all
 * instances match as one item.
 */
class StickyBannerItem : BindableItem(1L) {

    val adUnitId = "YOUR_AD_UNIT_ID"
    var adView: BannerAdView? = null

    override val layoutId: Int
        get() = R.layout.sticky_banner_item

    override fun isSameItem(other: Item<*>): Boolean {
        return this == other || other is StickyBannerItem
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as StickyBannerBinding

        val view = adView
        if (view == null) {
            // The pane stays hidden until StickyBannerEventListener sees the ad load.
            binding.rightPane.visibility = View.GONE

            val root = binding.root
            // The sticky ad size depends on the laid-out width, so wait for layout if needed
            if (root.isLaidOut && !root.isLayoutRequested) {
                // The width comes from display metrics, not the root's measured width. For
                // example, 1080 px at density 2.625 gives about 411.4 dp before
                // DpConverter.convert.
                val widthDp = root.resources.displayMetrics.widthPixels /
                    binding.rightPane.resources.displayMetrics.density
                val adSize = BannerAdSize.stickySize(root.context, DpConverter.convert(widthDp))
                adView = createBannerAd(binding, adSize)
                attachBannerAd(binding, adView!!)
            } else {
                // If bind runs more than once before layout, each call adds a listener that
                // creates its own ad. The later ad replaces adView, and the earlier ad destroys
                // itself in onAdLoaded.
                root.addOnLayoutChangeListener(StickyBannerLayoutListener(binding, this))
            }
        } else {
            attachBannerAd(binding, view)
        }
    }

    /**
     * Loading starts immediately. Results arrive through a listener tied to this binding and this
     * item.
     */
    fun createBannerAd(binding: StickyBannerBinding, size: BannerAdSize): BannerAdView {
        val context = binding.root.context
        val view = BannerAdView(context)
        view.setAdSize(size)
        view.setAdUnitId(adUnitId)
        val listener = StickyBannerEventListener(view, this, binding)
        view.setBannerAdEventListener(listener)
        val request = AdRequest.Builder().build()
        view.loadAd(request)
        return view
    }

    override fun createBinding(view: View): ViewBinding {
        val container = ViewBindings.findChildViewById(view, R.id.container) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
            )
        return StickyBannerBinding(view as FrameLayout, container)
    }

    companion object {
        fun attachBannerAd(binding: StickyBannerBinding, view: BannerAdView) {
            // A View can have only one parent, so the ad is detached from any earlier pane before
            // it is added here. Otherwise addView throws IllegalStateException.
            val parent = view.parent
            val group = if (parent is ViewGroup) parent else null
            group?.removeView(view)
            // Clearing the pane ensures it holds exactly this ad view.
            binding.rightPane.removeAllViews()
            binding.rightPane.addView(view)
        }
    }
}
