package bindable

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

/**
 * Groupie's view-binding row under the names the rows of this package use: the row's layout is
 * [getLayoutId], [createBinding] binds its view and Groupie's bind(binding, position) fills it.
 * A row built with an Int id keeps it as Groupie's id; [isContentTheSame] answers Groupie's diff.
 */
abstract class BindableItem<B : ViewBinding> : com.xwray.groupie.viewbinding.BindableItem<B> {

    constructor() : super()

    constructor(id: Int) : super(id.toLong())

    abstract fun getLayoutId(): Int

    abstract fun createBinding(view: View): B

    override fun getLayout(): Int = getLayoutId()

    override fun initializeViewBinding(view: View): B = createBinding(view)

    open fun isContentTheSame(other: Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = isContentTheSame(other)
}
