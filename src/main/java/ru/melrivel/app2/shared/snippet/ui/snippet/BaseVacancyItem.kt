/*
 * Binds one vacancy card in a list: it shows the card's location badge and distance, its publish
 * date and a recycler of tags. The view model is made lazily through a Koin factory, with the item
 * itself as its store owner, and is built from the vacancy and several fields of the settings. The
 * tag recycler always gets the same adapter instance, so whatever is added to it appears wherever
 * setupRecycler attached it.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import com.xwray.groupie.GroupAdapter

import views.setTextOrGone

import locale.LocaleProvider


import color.ContextColorResolver
import androidx.core.content.ContextCompat

import androidx.core.graphics.BlendModeColorFilterCompat

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textview.MaterialTextView

import java.text.DateFormatSymbols
import java.util.Calendar

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesInsetDecoration

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.shared.snippet.R
import ru.melrivel.app2.shared.snippet.presentation.snippet.VacancyItemViewModelImpl

import settings.VacancySettings
import com.xwray.groupie.GroupieViewHolder

/**
 * The vacancy id, widened to Long, becomes the list item id.
 */
abstract class BaseVacancyItem(
    val vacancy: DataVacancy,
    val settings: VacancySettings,
    onCreated: (() -> Unit)?,
) : BaseVMItem<Any>(id = vacancy.id.toLong()) {

    val vacancyId: Int = vacancy.id

    /**
     * Attached to the tag recycler by setupRecycler, so one instance serves every bind of this
     * item.
     */
    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * The item itself is passed as the owner to ViewModelProvider, so the view model lives in this
     * item's store. The vacancy, searchId, recommendationId, params and screenId are passed to it
     * in that order. Nothing is built until viewModel or getViewModel is first read.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: Lazy<VacancyItemViewModelImpl> = lazy {
        ViewModelProvider(this, getViewModelFactory(
            { ViewModelOwner(this) },
            VacancyItemViewModelImpl::class,
            null,
            { parametersOf(vacancy, settings.searchId, settings.recommendationId, settings.params, settings.screenId) },
            scope = scope,
        )).get(VacancyItemViewModelImpl::class.java)
    }

    /**
     * The adapter and layout manager are attached even when the view is hidden because there are
     * no contacts.
     */
    fun setupRecycler(view: RecyclerView, hasContacts: Boolean) {
        view.isVisible = hasContacts
        view.adapter = adapter
        view.layoutManager = FlexboxLayoutManager(view.context)

        // Recycled views come back already decorated, so this check stops insets from stacking up
        // on each bind. Only item_vacancy_tag views get the margin_medium inset, on the top and
        // right.
        if (view.itemDecorationCount == 0) {
            val decoration = view.resources.getDimensionPixelSize(R.dimen.margin_medium).let {
                ViewTypesInsetDecoration(listOf(R.layout.item_vacancy_tag), top = it, right = it)
            }
            view.addItemDecoration(decoration)
        }
    }

    /**
     * It returns the same lazy instance as getViewModel. The JvmName keeps this getter from
     * clashing with that method's JVM signature.
     */
    val viewModel: VacancyItemViewModelImpl
        @JvmName("viewModelValue") get() = viewModelLazy.value

    override fun getViewModel(): VacancyItemViewModelImpl {
        return viewModelLazy.value
    }

    /** The lifecycle owner that bind gave this holder. */
    fun getLifecycleOwner(viewHolder: GroupieViewHolder): LifecycleOwner = lifecycleOwners.getValue(viewHolder.hashCode())

    fun bindBadge(
        container: ConstraintLayout,
        text: MaterialTextView,
        title: MaterialTextView,
        icon: ImageView,
        description: MaterialTextView,
    ) {
        val places = vacancy.placesSummary
        if (places == null) {
            container.isVisible = false
            return
        }

        // Distance
        val distance = places.distance
        // The distance is in km. For example, 0.35 becomes 350 through R.string.cm, and 2.6
        // becomes 3 through R.string.km. Math.rint rounds halves to even, so 2.5 gives 2.
        text.setTextOrGone(
            if (settings.showDistance && distance != null && distance > 0.0) {
                if (distance < 1.0) {
                    text.resources.getString(R.string.cm, (distance * 1000).toInt())
                } else {
                    text.resources.getString(R.string.km, Math.rint(distance).toInt())
                }
            } else {
                null
            }
        )

        // Badge
        val ctx = container.context
        var titleText: String? = places.text
        var badgeIcon: Drawable? = null
        var badgeDescription = 0

        // The type picks the title. "subway" keeps places.text and only tints the icon.
        when (places.type) {
            "home" -> titleText = ctx.getString(R.string.remote_work)
            "shift" -> titleText = ctx.getString(R.string.shift_work, titleText)
            "subway" -> {
                // A missing or unparseable line colour leaves badgeIcon null, so the plain
                // placemark is used further down.
                val color = runCatching { Color.parseColor(places.subwayLineColor) }.getOrNull()
                if (color != null) {
                    // The compat factory can return null, which is why the result is checked
                    // below.
                    val colorFilter: ColorFilter? = if (Build.VERSION.SDK_INT >= 29) {
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                    } else {
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                    if (colorFilter != null) {
                        badgeIcon = ContextCompat.getDrawable(ctx, R.drawable.stacker_placemark_subway)?.apply {
                            this.colorFilter = colorFilter
                        }
                    }
                }
            }
            "relocation" -> {
                titleText = ctx.getString(R.string.relocation, places.nameCaseAccs)
            }
            else -> {
                // In the fallback case, a count of 3 with a text shows that text plus a
                // description of 2 more. With no text, the title becomes the plural string for 3.
                val count = places.count ?: 0
                if (count > 1) {
                    if (titleText != null) {
                        badgeDescription = count - 1
                    } else {
                        titleText = ctx.resources.getQuantityString(R.plurals.two_places, count, count)
                    }
                }
            }
        }

        // Without a title, the icon and description are hidden too, even if an icon was tinted.
        if (titleText == null) {
            title.isVisible = false
            icon.isVisible = false
            description.isVisible = false
        } else {
            title.text = titleText
            title.isVisible = true
            if (badgeIcon == null) {
                badgeIcon = ContextCompat.getDrawable(icon.context, R.drawable.stacker_placemark)
            }
            icon.setImageDrawable(badgeIcon)
            icon.isVisible = badgeIcon != null

            description.setTextOrGone(if (badgeDescription > 0) {
                description.resources.getQuantityString(R.plurals.cards_distance, badgeDescription, badgeDescription)
            } else
                null
            )
        }

        // title.isVisible was set just above, and text.isVisible is whatever setTextOrGone left
        // for the distance. The container stays visible if either one shows.
        container.isVisible = title.isVisible || text.isVisible
    }

    /**
     * The date comes from the response's createdAt in the "yyyy-MM-dd HH:mm:ss" pattern. If it is
     * missing or cannot be parsed, the view gets an empty value.
     */
    fun bindPublishDate(view: TextView) {
        val today = Calendar.getInstance()
        val publishDate = vacancy.response?.createdAt?.let {
            LocaleProvider.parseDate(it, "yyyy-MM-dd HH:mm:ss")
        }
        val publishCalendar = publishDate?.let { LocaleProvider.calendarOf(it) }
        val publishDateString = if (publishDate == null || publishCalendar == null) {
            null
        }
        else {
            // The label is the today string on the same calendar day, and first_response
            // otherwise.
            val title =
                if (LocaleProvider.isSameDay(publishCalendar, today)) {
                    view.resources.getString(R.string.today)
                } else {
                    view.resources.getString(R.string.first_response)
                }
            LocaleProvider.formatDate(
                date = publishDate,
                title = title,
                symbols = view.resources.getStringArray(R.array.snippet_months).let {
                    DateFormatSymbols().apply {
                        shortMonths = it
                    }
                },
                day = 2
            )?.let {
                SpannableString.valueOf(it)?.apply {
                    val textColor = ContextColorResolver.Compat.getColor(view.context, R.color.snippet_date_text_color)
                    // The colour span covers the whole string, from 0 to length.
                    setSpan(
                        ForegroundColorSpan(textColor),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // listOfNotNull drops both nulls, so with no date the builder stays empty. If more than
        // one part were present, they would be joined with ", ".
        val s = listOfNotNull(null, publishDateString).joinTo(SpannableStringBuilder(), ", ")
        view.setTextOrGone(s)
    }
}
