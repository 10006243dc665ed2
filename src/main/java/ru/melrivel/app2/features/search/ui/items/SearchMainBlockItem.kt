/*
 * Binds a search header row with two click targets, both handled through a ScreenViewModel that
 * Koin resolves with no parameters. The resume button opens the resume screen. The filter block
 * logs a "basic" filter click and then opens the filter search screen. Any other instance counts
 * as equal content.
 */
package ru.melrivel.app2.features.search.ui.items

import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import lists.ListItem
import app.screen2.ScreenViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.features.search.R
import com.xwray.groupie.GroupieViewHolder

class SearchMainBlockItem(
    id: Long,
) : BaseVMItem<Any>(id) {

    private val viewModel by viewModel<ScreenViewModel> { parametersOf() }

    override fun areContentsTheSame(other: ListItem<*>): Boolean = other is SearchMainBlockItem

    override fun getLayoutId(): Int = R.layout.search_main_block

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            val critBtn = findViewById<LinearLayout>(R.id.filter_block)
            val resumeBtn = findViewById<MaterialTextView>(R.id.btn_resume)
            // Fails fast with the resource name when the layout lacks either required view,
            // instead of failing later on a null reference.
            if (critBtn == null) throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.filter_block)}")
            if (resumeBtn == null) throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.btn_resume)}")
            resumeBtn.setOnClickListener {
                viewModel.openResumeScreen()
            }
            critBtn.setOnClickListener {
                // Analytics is recorded before navigation starts.
                viewModel.analytics.onClickSearchFilter("basic")
                viewModel.openFilterSearchScreen()
            }
        }
    }
}
