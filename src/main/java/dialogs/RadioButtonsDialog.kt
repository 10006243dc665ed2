package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.RecyclerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.lists.items.SelectableData

/**
 * Shows a bottom sheet titled [title] with one radio row per item; [itemFactory] builds each row
 * with the sheet as its receiver, so a row's choice can close it.
 */
fun <T> showRadioButtonsDialog(
    context: Context,
    items: List<SelectableData<T>>,
    title: String,
    itemFactory: BottomSheetDialog.(SelectableData<T>) -> Group,
) {
    val dialog = BottomSheetDialog(context, R.style.Theme_Melrivel_BottomSheetDialog_TransparentBackground)
    val content = RecyclerBinding.bind(LayoutInflater.from(context).inflate(R.layout.part_recycler__root, null, false))
    content.emptyText.text = title
    content.actionButton.visibility = View.GONE
    content.closeButton.setOnClickListener { dialog.dismiss() }
    content.recyclerView.adapter = GroupieAdapter().apply { update(items.map { dialog.itemFactory(it) }) }
    dialog.setContentView(content.root)
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.show()
}
