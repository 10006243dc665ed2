package bindable

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Groupie's view-binding row under the names the rows of this package use: the row's layout is
 * [getLayoutId], [createBinding] binds its view and Groupie's bind(binding, position) fills it.
 */
abstract class BindableItem<B : ViewBinding> : com.xwray.groupie.viewbinding.BindableItem<B>() {

    abstract fun getLayoutId(): Int

    abstract fun createBinding(view: View): B

    override fun getLayout(): Int = getLayoutId()

    override fun initializeViewBinding(view: View): B = createBinding(view)
}
