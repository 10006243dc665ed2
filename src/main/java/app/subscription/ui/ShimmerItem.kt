/*
 * Supplies the item_subscription_shimmer layout ID and wraps the inflated view in its binding.
 * That view must be a ShimmerFrameLayout or the cast fails. Binding does nothing per position, so
 * every row looks the same.
 */
package app.subscription.ui

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.ItemSubscriptionShimmerBinding

class ShimmerItem : E9.a_2<ItemSubscriptionShimmerBinding>() {
    override fun g(): Int = R.layout.item_subscription_shimmer
    override fun r(binding: ItemSubscriptionShimmerBinding, position: Int) {}
    override fun v(view: View): ItemSubscriptionShimmerBinding =
        ItemSubscriptionShimmerBinding(view as ShimmerFrameLayout)
}
