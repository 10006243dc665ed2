/*
 * Provides a Groupie list item that shows a shimmer loading placeholder. bind has nothing to do,
 * because the layout is static. initializeViewBinding looks up each required child in a fixed
 * order and records the ID it is about to check. It returns the binding only when every child
 * exists; at the first missing child, the recorded ID becomes the resource name in the
 * NullPointerException message.
 */
package app.ui.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemShimmerBinding

class ShimmerAdapterItem : BindableItem<ItemShimmerBinding>() {

    /**
     * The layout resource that the binding is built against; it must contain every child ID that
     * initializeViewBinding checks.
     */
    override fun getLayout(): Int = 2131558698

    /**
     * The placeholders carry no per-item data, so there is nothing to bind.
     */
    override fun bind(viewBinding: ItemShimmerBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ItemShimmerBinding {
        // The guideline and the image are only checked for presence; the binding does not keep them.
        var id = 2131362489
        // id is set before each lookup, so when that lookup returns null, the exception after the
        // chain names exactly the missing view.
        val guideline: Guideline? = ViewBindings.findChildViewById(view, 2131362489)
        if (guideline != null) {
            id = 2131362653
            val placeholder1: View? = ViewBindings.findChildViewById(view, 2131362653)
            if (placeholder1 != null) {
                id = 2131362654
                val image: AppCompatImageView? = ViewBindings.findChildViewById(view, 2131362654)
                if (image != null) {
                    id = 2131362656
                    val placeholder2: View? = ViewBindings.findChildViewById(view, 2131362656)
                    if (placeholder2 != null) {
                        id = 2131362657
                        val placeholder3: View? = ViewBindings.findChildViewById(view, 2131362657)
                        if (placeholder3 != null) {
                            id = 2131362659
                            val placeholder4: View? = ViewBindings.findChildViewById(view, 2131362659)
                            if (placeholder4 != null) {
                                id = 2131362660
                                val placeholder5: View? = ViewBindings.findChildViewById(view, 2131362660)
                                if (placeholder5 != null) {
                                    id = 2131362661
                                    val placeholder6: View? = ViewBindings.findChildViewById(view, 2131362661)
                                    if (placeholder6 != null) {
                                        id = 2131362662
                                        val placeholder7: View? = ViewBindings.findChildViewById(view, 2131362662)
                                        if (placeholder7 != null) {
                                            id = 2131362663
                                            val placeholder8: View? = ViewBindings.findChildViewById(view, 2131362663)
                                            if (placeholder8 != null) {
                                                // The root is cast to ShimmerFrameLayout, so the
                                                // layout's root must be that type, or a
                                                // ClassCastException is thrown.
                                                return ItemShimmerBinding(
                                                    view as ShimmerFrameLayout,
                                                    placeholder1,
                                                    placeholder2,
                                                    placeholder3,
                                                    placeholder4,
                                                    placeholder5,
                                                    placeholder6,
                                                    placeholder7,
                                                    placeholder8
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails, and id still holds that lookup's ID. For
        // example, if the third placeholder is absent, id is the value assigned just before its
        // lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
