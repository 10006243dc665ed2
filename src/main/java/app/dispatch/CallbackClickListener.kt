/*
 * Routes one click to one of seven branches chosen by the type code, and casts target and arg to
 * whatever that branch needs. The branches launch a resume fragment's takeFileCaller, open an
 * autoresponse's resume, handle back navigation from a toolbar, toggle an expandable header, open
 * a document through a view model, or run or dismiss a message sheet callback. A mismatched type,
 * target and arg only fails when the click happens, with a ClassCastException.
 */
package app.dispatch

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.g_2
import app.chat.items.ChatAutoresponseItem
import app.chat2.ChatAutoresponseData
import app.expand.ExpandableHeaderItem
import app.resumefile.ResumeFileViewModel
import binding.DialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.mobile.ads.impl.jl1
import com.yandex.mobile.ads.impl.n70
import dialog.MessageBottomSheetDialog
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import v2.ViewCompat

/**
 * type selects the branch. target and arg are stored untyped and cast only inside onClick, so
 * their meaning depends entirely on type.
 */
class CallbackClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val t = target; val a = arg
        when (type) {
            0 -> jl1.b(t as jl1, a as n70, view)
            1 -> {
                val fragment = t as BaseResumeFileFragmentV2
                val dialog = a as BottomSheetDialog
                // The launch comes first, and the sheet is dismissed only after launch returns
                // without throwing.
                fragment.takeFileCaller.launch(fragment.titleText)
                dialog.dismiss()
            }
            2 -> {
                val item = a as ChatAutoresponseItem
                // A null data or a null resumeId makes the click do nothing. Otherwise the id is
                // converted with toInt before it reaches the item.
                val data = t as ChatAutoresponseData?
                data?.resumeId?.let { item.onClick(it.toInt()) }
            }
            3 -> {
                val fragment = t as BaseComposeFragment
                val res = a as Toolbar
                if (!g_2.a(res).p()) {
                    // This runs only when the toolbar check returns false. A fragment without a
                    // view skips onBack, and one without an activity skips finish.
                    fragment.view?.let { ViewCompat.findNavigationCallback(it) }?.onBack()
                    fragment.activity?.finish()
                }
            }
            4 -> {
                val item = t as ExpandableHeaderItem
                val binding = a as DialogBinding
                item.parentGroup?.onToggleExpanded()
                item.updateArrow(binding, true)
                // The state is read after the toggle, so onToggle receives the new state. A
                // missing parentGroup yields false.
                val expanded = item.parentGroup?.isExpanded == true
                item.onToggle(expanded)
            }
            5 -> {
                val fragment = t as BaseResumeFileFragment
                (fragment.viewModel as ResumeFileViewModel).onDocumentClick(a as DocumentImages)
            }
            else -> {
                val dialog = a as MessageBottomSheetDialog
                // Any type outside 0 to 5 lands here. invoke returns Unit, which is non-null, so
                // the dismiss runs only when callback is null.
                val callback = t as (() -> Unit)?
                callback?.invoke() ?: dialog.dismiss()
            }
        }
    }
}
