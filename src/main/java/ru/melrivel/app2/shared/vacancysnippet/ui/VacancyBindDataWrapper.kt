/*
 * Shows one vacancy in a snippet view and sends its clicks to VacancyItemViewModel. bind fills the
 * title, salary, description, company, address, tags and action buttons. It also registers a
 * lifecycle observer that subscribes to the view model's visited and response LiveData on resume
 * and drops them on pause. unbind removes the tag scroll listener and every registration. Several
 * things outlive a single bind: the vacancy object, which is changed in place for favorite and
 * response state, the observer references, and the tag list's horizontal scroll offset, which is
 * kept so the next bind can restore it.
 */
package ru.melrivel.app2.shared.vacancysnippet.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlin.math.round
import kotlin.math.roundToInt
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.calendar
import ru.melrivel.app2.components.dateformatter.formatToDateString
import ru.melrivel.app2.components.dateformatter.isSameDay
import ru.melrivel.app2.components.dateformatter.isSameYear
import ru.melrivel.app2.components.dateformatter.parseToDate
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.resources.view.ActionButton
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.components.utils.createImageSpan
import ru.melrivel.app2.components.utils.getBackgroundColor
import ru.melrivel.app2.components.utils.setImageSpanToStart
import ru.melrivel.app2.databinding.ItemVacancySnippetBinding
import ru.melrivel.app2.features.search.ui.items.toVacancyTagItems
import ru.melrivel.app2.shared.vacancysnippet.presentation.VacancyItemViewModel
import ru.melrivel.app2.shared.vacancysnippet.ui.glide.request.CompanyLogoRequest

/**
 * Wrapper for binding vacancy data to the view.
 *
 * @param vacancy vacancy data
 * @param viewModel handler of user events
 * @param lifecycleOwner lifecycle owner for subscription on [viewModel] events
 * @param settings vacancy item settings
 */
@Deprecated(message = "Move all logic back to VacancyItem")
internal class VacancyBindDataWrapper(
    private val vacancy: DataVacancy,
    private val viewModel: VacancyItemViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val settings: VacancyItem.Settings
) {

    companion object {
        /**
         * Converts a distance under one kilometre into whole meters in setDistance.
         */
        private const val METERS_IN_KM = 1000
        /**
         * Pattern used to parse the response's createdAt text; text that does not parse produces
         * no response date.
         */
        private const val RESPONSE_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * These observers are recreated on every resume, so each reference holds only the latest
     * instance; isInitialized guards their removal because bind can run before any resume.
     */
    private lateinit var isVisitedObserver: Observer<Boolean>
    private lateinit var lifecycleObserver: LifecycleObserver
    private lateinit var responseObserver: Observer<DataSearchResponse>
    /**
     * Horizontal pixel offset of the tag list, kept across unbind/bind so the list reopens at the
     * same position.
     */
    private var scrollOffset: Int = 0

    private val tagsList = vacancy.toVacancyTagItems()
    /**
     * Built once per wrapper with this vacancy's tags and reused on every bind; setTags only
     * attaches it.
     */
    private val tagsAdapter = GroupAdapter<GroupieViewHolder>().apply {
        clear()
        addAll(tagsList)
    }
    private val tagsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Accumulates horizontal scroll while the listener is attached, including the
            // restoring scrollBy in setTags.
            scrollOffset += dx
        }
    }

    /**
     * Clears earlier registrations before adding new ones, so repeated binds of one wrapper never
     * leave duplicate observers behind.
     */
    fun bind(view: View) {
        val vacancy = vacancy
        val binding = ItemVacancySnippetBinding.bind(view)

        removeObservers()
        // Only one lifecycle observer is registered at a time; the one from an earlier bind is
        // removed before it is replaced.
        if (::lifecycleObserver.isInitialized) lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onParentResume() {
                setupObservers(binding)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onParentPause() {
                removeObservers()
            }
        }
        // If the owner is already resumed, adding the observer dispatches ON_RESUME at once, so
        // setupObservers runs here without waiting for the next resume.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Draws the response date and buttons from the current vacancy.response; later updates
        // arrive through responseObserver.
        setResponse(binding)

        binding.clVacancyContent.setOnClickListener { viewModel.onVacancyClick() }

        binding.btnFavorite.apply {
            setVacancy(vacancy.id, vacancy.isFavorite)
            setSearchId(settings.searchId)
            setAnalyticsSetFavoriteEventName("VACANCY-PREVIEW_CLICK_FAVORITE")
            // Writes the toggled state back into vacancy so the next bind passes the current value
            // to setVacancy.
            setOnFavoriteChangeListener { vacancy.isFavorite = it }
        }

        // White is the fallback when the content background has no readable color; the value is
        // passed on for the logo request.
        val backgroundColor = binding.clVacancyContent.getBackgroundColor(Color.WHITE)
        binding.tvVacancyName.setTextOrHide(vacancy.name)
        setSalary(binding.tvSalary)
        binding.tvDescription.setTextOrHide(vacancy.shortDescription)
        setCompanyName(binding.tvCompanyName)
        setCompanyLogo(binding.ivCompanyLogo, backgroundColor)
        setAddress(binding.clAddress, binding)
        setTags(binding.rvTags)
    }

    /**
     * Removing the scroll listener keeps scrollOffset unchanged while the view is detached, so the
     * next bind can restore that offset.
     */
    fun unbind(view: View) {
        val binding = ItemVacancySnippetBinding.bind(view)
        binding.rvTags.removeOnScrollListener(tagsScrollListener)
        removeObservers()
        if (::lifecycleObserver.isInitialized) lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    private fun removeObservers() {
        // Both removals are needed before setupObservers reassigns the fields, otherwise the
        // previous instances would stay attached to the LiveData.
        if (::isVisitedObserver.isInitialized) viewModel.isVisited.removeObserver(isVisitedObserver)
        if (::responseObserver.isInitialized) viewModel.updatedResponse.removeObserver(responseObserver)
    }

    private fun setupObservers(binding: ItemVacancySnippetBinding) {
        // Visited vacancies get the visited name color; the color is reapplied on each emission.
        isVisitedObserver = Observer { isVisited ->
            binding.tvVacancyName.setTextColor(
                ContextCompat.getColor(
                    binding.tvVacancyName.context,
                    if (isVisited) R.color.vacancy_snippet_name_text_visited else R.color.vacancy_snippet_name_text
                )
            )
        }
        responseObserver = Observer {
            // Null emissions are ignored, so an existing response is never cleared this way.
            if (it == null) return@Observer
            // Stores the update in the shared vacancy so setResponse, and any later bind, see the
            // new response.
            vacancy.response = it
            setResponse(binding)
        }
        // Observing with lifecycleOwner and also removing on pause gives a fresh subscription per
        // resume.
        viewModel.isVisited.observe(lifecycleOwner, isVisitedObserver)
        viewModel.updatedResponse.observe(lifecycleOwner, responseObserver)
    }

    private fun setResponse(binding: ItemVacancySnippetBinding) {
        setDateAndResponse(binding.tvDate, false)
        // Recomputes which action buttons show, since a response hides the response button and
        // shows chat.
        setupActionButtons(binding.btnChat, binding.btnResponse, binding.flResponseAction, binding.btnCall)
    }

    private fun setDateAndResponse(textView: TextView, showPublishDate: Boolean) {
        val current = Calendar.getInstance()

        val dateText = vacancy.publishDate?.let { publishDate ->
            if (showPublishDate) publishDate else null
        }?.let { publishDate ->
            val date = publishDate.calendar()
            when {
                date.isSameDay(current) -> {
                    textView.resources.getString(R.string.date_today)
                }
                date.isSameYear(current) -> {
                    publishDate.formatToDateString(
                        textView.resources.getString(R.string.vacancy_snippet_publish_date_this_year_pattern),
                        dateFormatSymbols = getShortMonthDateFormat(textView.resources)
                    )
                }
                else -> {
                    publishDate.formatToDateString(
                        textView.resources.getString(R.string.vacancy_snippet_publish_date_past_year_pattern)
                    )
                }
            }
        }

        // A parse failure gives date == null and no response text. Otherwise the year of createdAt
        // picks the this-year or past-year pattern, both using the short month names from
        // resources.
        val createdDate = vacancy.response?.createdAt?.let { createdAtText ->
            val date = createdAtText.parseToDate(RESPONSE_DATE_PATTERN)
            val createdAt = date?.calendar()

            when {
                date == null || createdAt == null -> null
                createdAt.isSameYear(current) -> {
                    date.formatToDateString(
                        textView.resources.getString(R.string.vacancy_snippet_response_date_this_year_pattern),
                        dateFormatSymbols = getShortMonthDateFormat(textView.resources)
                    )
                }
                else -> {
                    date.formatToDateString(
                        textView.resources.getString(R.string.vacancy_snippet_response_date_past_year_pattern),
                        dateFormatSymbols = getShortMonthDateFormat(textView.resources)
                    )
                }
            }
        }?.let {
            // Colors the whole response date text, from 0 to length, with the response date color.
            SpannableString.valueOf(it)?.apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.vacancy_snippet_date_response_text
                        )
                    ), 0, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Joins the present parts with ", "; when both are null an empty builder goes to
        // setTextOrHide.
        textView.setTextOrHide(listOfNotNull(dateText, createdDate).joinTo(SpannableStringBuilder(), ", "))
    }

    private fun setSalary(textView: TextView) {
        val context = textView.context
        val salaryFrom = vacancy.salaryFrom
        val salaryTo = vacancy.salaryTo

        // The three boolean flags are positional arguments whose meaning is defined by
        // Utils.formatSalaryFromTo.
        val salary = Utils.formatSalaryFromTo(
            context,
            salaryFrom,
            salaryTo,
            true,
            false,
            false
        )

        textView.setTextOrHide(salary)
    }

    private fun setCompanyName(textView: TextView) {
        // A verified company gets the verified icon span at the start of its name; if the span
        // cannot be created, the plain name is used.
        val companyName = vacancy.company?.name?.let { name ->
            if (vacancy.company?.isVerified == true) textView.context.createImageSpan(R.drawable.ic_company_verified)
                ?.let { setImageSpanToStart(it, name) } ?: name
            else name
        }

        // Set even when there is no company name, so the click state is always reset for this
        // view.
        setCompanyClickListener(textView)
        textView.setTextOrHide(companyName)
    }

    private fun setAddress(viewGroup: ViewGroup, binding: ItemVacancySnippetBinding) {
        val placesSummary = vacancy.placesSummary
        when {
            // Without a summary the whole address row is hidden and distance is not computed.
            placesSummary == null -> viewGroup.isVisible = false
            else -> {
                setDistance(binding.tvDistance, placesSummary.distance)

                // Only the subway branch sets an icon; every other type leaves null, so
                // setAddressIcon falls back to the location icon.
                var cleanedAddressIcon: Drawable? = null
                var additionalAddressCount = 0
                val cleanedAddress = when (placesSummary.type) {
                    "home" -> viewGroup.context.getString(R.string.home_prefix)
                    "shift" -> viewGroup.context.getString(R.string.vacancy_snippet_address_shift, placesSummary.name)
                    "subway" -> { // Show name with icon tinted in the subway line color
                        // Any failure to parse the line color gives null, which again falls back
                        // to the default location icon.
                        val addressIcon = placesSummary.subwayLineColor.let { color ->
                            runCatching { Color.parseColor(color) }.getOrNull()
                        }?.let { color ->
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                        }?.let { colorFilter ->
                            ContextCompat.getDrawable(
                                viewGroup.context,
                                R.drawable.ic_vacancy_snippet_subway
                            )?.apply { this.colorFilter = colorFilter }
                        }

                        placesSummary.name.also { cleanedAddressIcon = addressIcon }
                    }
                    "relocation" -> {
                        viewGroup.context.getString(
                            R.string.vacancy_snippet_address_relocation,
                            placesSummary.nameCaseAccs
                        )
                    }
                    // Other types: show name and the count of additional addresses
                    else -> {
                        // A missing count counts as 0. With count 3 and a name, the name is shown
                        // and the extra text says 2 more. With count 3 and no name, the plural for
                        // 3 addresses is shown and no extra text. With count 1 or less, only the
                        // name is shown, which may be null.
                        val addressCount = placesSummary.count ?: 0
                        if (addressCount > 1) {
                            placesSummary.name?.also {
                                additionalAddressCount = addressCount - 1
                            } ?: viewGroup.resources.getQuantityString(R.plurals.plurals_addresses, addressCount, addressCount)
                        } else {
                            placesSummary.name
                        }
                    }
                }

                // A null address hides the address text, icon and extra count together, but the
                // distance can still keep the row visible.
                if(cleanedAddress == null) {
                    binding.tvAddress.isVisible = false
                    binding.ivAddressIcon.isVisible = false
                    binding.tvAddressAdditional.isVisible = false
                } else {
                    binding.tvAddress.text = cleanedAddress
                    binding.tvAddress.isVisible = true
                    setAddressIcon(binding.ivAddressIcon, cleanedAddressIcon)
                    setAddressAdditional(binding.tvAddressAdditional, additionalAddressCount)
                }

                // The row stays visible if either the address or the distance is shown.
                viewGroup.isVisible = binding.tvAddress.isVisible || binding.tvDistance.isVisible
            }
        }
    }

    private fun setDistance(textView: TextView, distance: Double?) {
        // The distance is in kilometres. For example, 0.4567 gives 457 meters via roundToInt, and
        // 12.7 gives 13 km via round.
        val distanceText = when {
            // Don't show distance
            !settings.showDistance -> null
            // Don't show if doesn't present
            distance == null -> null
            // Don't show if invalid
            distance <= 0 -> null
            // Show in meters if distance less than km
            distance < 1 -> textView.resources.getString(R.string.distance_meter, (distance * METERS_IN_KM).roundToInt())
            else -> textView.resources.getString(R.string.distance_kilometer, round(distance).toInt())
        }
        textView.setTextOrHide(distanceText)
    }

    private fun setAddressIcon(imageView: ImageView, addressIcon: Drawable?) {
        val icon = addressIcon
            ?: ContextCompat.getDrawable(imageView.context, R.drawable.ic_vacancy_snippet_location)

        imageView.setImageDrawable(icon)
        // The icon is hidden only when even the default location drawable cannot be loaded.
        imageView.isVisible = icon != null
    }

    private fun setAddressAdditional(textView: TextView, count: Int) {
        // A count of 0 or less shows no extra-address text.
        val additionalAddressesText = if(count <= 0) null else {
            textView.resources.getQuantityString(R.plurals.plurals_addresses_more, count, count)
        }
        textView.setTextOrHide(additionalAddressesText)
    }

    private fun setCompanyLogo(imageView: ImageView, snippetBackgroundColor: Int) {
        // Without a logo URL the drawable is cleared, so a logo from an earlier bind of this view
        // is not left showing.
        vacancy.company?.logoUrl?.also { logoUrl ->
            CompanyLogoRequest(imageView.context)
                .builder(logoUrl, snippetBackgroundColor)
                .into(imageView)
        } ?: imageView.setImageDrawable(null)

        setCompanyClickListener(imageView)
    }

    private fun setCompanyClickListener(view: View) {
        // Only a company id greater than 0 enables the click; otherwise the listener is cleared so
        // one from an earlier bind does not remain.
        vacancy.company?.id?.takeIf { it > 0 }?.also {
            view.setOnClickListener {
                viewModel.onCompanyClick()
            }
        } ?: view.setOnClickListener(null)
    }

    private fun setTags(recyclerView: RecyclerView) {
        // An empty tag list hides the RecyclerView, but the adapter and scroll listener are still
        // attached.
        recyclerView.isVisible = tagsList.isNotEmpty()

        recyclerView.adapter = tagsAdapter

        // The offset is reset before the listener is attached, so the scrollBy below adds back
        // exactly the distance actually scrolled. For example, a saved 120 becomes 0, then 120
        // again if the content can scroll that far.
        val lastScrollOffset = scrollOffset
        scrollOffset = 0
        recyclerView.addOnScrollListener(tagsScrollListener)
        recyclerView.scrollBy(lastScrollOffset, 0)
    }

    private fun setupActionButtons(btnChat: ActionButton, btnResponse: ActionButton, responseActionContainer: View, btnCall: View) {
        val responsibility = vacancy.responsePossibility
        val responseInfo = vacancy.response
        val hasResponse = responseInfo != null
        // A response is offered only when none exists yet and either resume or express response is
        // possible; calling is independent of the response state.
        val canResponse = !hasResponse && (responsibility?.resume == true || responsibility?.express == true)
        val canCall = responsibility?.call == true

        btnCall.isVisible = canCall
        btnCall.setOnClickListener { viewModel.onCallClick() }

        btnResponse.isVisible = canResponse
        btnResponse.setOnClickListener { viewModel.onResponseClick() }

        btnChat.isVisible = hasResponse
        btnChat.setOnClickListener { viewModel.onChatClick() }

        // The container shows if either the response button or the chat button is visible; click
        // listeners are set even on hidden buttons.
        responseActionContainer.isVisible = canResponse || hasResponse
    }

    private fun getShortMonthDateFormat(resources: Resources): DateFormatSymbols {
        val dateFormatSymbols = DateFormatSymbols()
        // Replaces the default short month names with the resource array used in the date
        // patterns.
        dateFormatSymbols.shortMonths = resources.getStringArray(R.array.months_short)

        return dateFormatSymbols
    }
}
