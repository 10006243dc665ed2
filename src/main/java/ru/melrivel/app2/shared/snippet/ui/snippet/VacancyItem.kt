/*
 * Renders one vacancy snippet row in a Groupie list from the vacancy and settings held by the base
 * item. On each bind it fills the views and then subscribes to the view model's LiveData, so the
 * title state, the action buttons and a resume-choice dialog follow later events.
 * bindActionButtons runs once during bind and again each time the contacts-request or
 * updated-response data fires. Company, call and response clicks all go to the view model, whose
 * router also serves both dialog buttons. Two private function classes log an analytics event
 * through the lazily resolved tracker before handing off to the view model or its router.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import dialog.CenteredMessageBottomSheetDialog
import app.search.FormatUtils
import app.image2.GlideRequestFactory
import com.xwray.groupie.Item
import kotlin.LazyThreadSafetyMode
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.R
import ru.melrivel.app2.components.models.search.DataSearchId
import settings.VacancySettings
import ru.melrivel.app2.shared.snippet.ui.tag.toVacancyTagItems
import views.setTextOrGone
import ru.melrivel.app2.shared.snippet.databinding.ItemVacancySnippetBinding
import com.xwray.groupie.GroupieViewHolder

class VacancyItem(
    vacancy: DataVacancy,
    settings: VacancySettings,
    private val onAction: (() -> Unit)?,
    private val onClickLambda: (() -> Unit)?
) : BaseVacancyItem(vacancy, settings, onClickLambda) {

    /**
     * The tracker is resolved from scope only on first use, under a lock, so an item that never
     * logs never looks it up.
     */
    private val analyticsLazy: Lazy<AnalyticsTracker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<AnalyticsTracker>() }

    override fun getLayout(): Int {
        return R.layout.item_vacancy_snippet
    }

    /**
     * Groupie uses this to decide whether a rebind is needed. A match needs both items to be
     * exactly VacancyItem, not a subclass, with equal vacancy and settings. Callbacks are not
     * compared, so changing only onAction or onClickLambda does not count as a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return this.javaClass == other.javaClass &&
                (other as VacancyItem).vacancy == vacancy &&
                other.settings == settings
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        viewModel.onBind()

        val binding = ItemVacancySnippetBinding.bind(viewHolder.itemView)
        val lifecycleOwner = getLifecycleOwner(viewHolder)

        // The title is enabled only while isVisited is false; a true value disables it.
        viewModel.isVisited.observe(lifecycleOwner) {
            binding.tvVacancyName.isEnabled = !it
        }

        // The values of both events are ignored: each one only rebuilds the buttons, which then
        // re-read responsePossibility and the current updatedResponse value.
        viewModel.contactsRequestEvent.observe(lifecycleOwner) {
            bindActionButtons(binding)
        }

        viewModel.updatedResponse.observe(lifecycleOwner) {
            bindActionButtons(binding)
        }

        // Each firing of responseSentEvent opens the dialog that offers a choice between creating
        // a resume and going to the response screen.
        viewModel.responseSentEvent.observe(lifecycleOwner, FunctionObserver<Unit> {
            showChooseOptionsCreateResume(binding.root.context)
        })

        run {
            val tags = vacancy.toVacancyTagItems()

            // The tags replace the adapter's contents, and setupRecycler is told whether any tag
            // exists; an empty list passes false.
            binding.rvTags.apply {
                this@VacancyItem.adapter.update(tags, true)
                setupRecycler(this, tags.isNotEmpty())
            }
        }

        bindActionButtons(binding)

        // With a null onClickLambda the click is still consumed but does nothing.
        binding.clVacancyContent.setOnClickListener {
            onClickLambda?.invoke()
        }

        // The favorite button is given this item and the ids from settings, so its own favorite
        // toggle can report with the fixed event name defined below.
        binding.btnFavorite.run {
            initViewModel(vacancy.id, this@VacancyItem)
            searchId = settings.searchId
            analyticsSetFavoriteEventName = ANALYTICS_SET_FAVORITE_EVENT
            analyticsScreenId = settings.screenId
            recommendationId = settings.recommendationId
            additionalParams = settings.additionalParams
        }

        // Falls back to white when the content background is not a plain ColorDrawable. The colour
        // is then passed to the logo request.
        val background = (binding.clVacancyContent.background as? ColorDrawable)?.color ?: Color.WHITE
        binding.tvVacancyName.setTextOrGone(vacancy.name)
        binding.tvSalary.setTextOrGone(
            FormatUtils.formatRange(binding.tvSalary.context, vacancy.salaryFrom, vacancy.salaryTo)
        )
        val experienceName = vacancy.experience?.name
        binding.tvDescription.setTextOrGone(experienceName)

        binding.tvCompanyName.apply {
            bindCompanyClick(this)

            setTextOrGone(vacancy.company?.name)
        }

        // With a logo URL the image is loaded and shown. Without one, the old drawable is cleared,
        // because a recycled view may still hold another company's logo, and the view is hidden.
        vacancy.company?.logoUrl?.run {
            with(binding.ivCompanyLogo.context) {
                GlideRequestFactory(this)
                    .buildRequest(background, this@run)
                    .into(binding.ivCompanyLogo)
            }
            binding.ivCompanyLogo.isVisible = true
        } ?: run {
            binding.ivCompanyLogo.setImageDrawable(null)
            binding.ivCompanyLogo.isVisible = false
        }

        bindCompanyClick(binding.ivCompanyLogo)

        bindBadge(
            binding.clAddress,
            binding.tvDistance,
            binding.tvAddress,
            binding.ivAddressIcon,
            binding.tvAddressAdditional
        )

        // Each badge needs a non-null company whose flag is exactly true; a null flag hides it.
        binding.sbbolBadge.isVisible =
            vacancy.company != null && vacancy.company?.isSbbol == true

        binding.verifiedBadge.isVisible = vacancy.company != null && vacancy.company?.isVerified == true
    }

    /**
     * Only a company with a positive id gets a handler. A missing company, or an id of zero or
     * less, clears any listener left over from an earlier bind of the recycled view.
     */
    private fun bindCompanyClick(view: View) {
        vacancy.company
            ?.takeIf { it.id > 0 }
            ?.let {
                view.setOnClickListener {
                    viewModel.onCompanyClick()
                }
            } ?: view.setOnClickListener(null)
    }

    /**
     * Null responsePossibility flags count as false, so a vacancy with no possibility data shows
     * no call or response button.
     */
    private fun bindActionButtons(binding: ItemVacancySnippetBinding) {
        bindPublishDate(binding.tvDate)
        val responsePossibility = vacancy.responsePossibility
        // The vacancies of this tree carry no quick response.
        val isQuickRespond = false
        // With isQuickRespond false, the response button shows when either resume or express is
        // true. For example, resume=false with express=true shows it.
        val isShowPositiveButton =
            !isQuickRespond
                    && (responsePossibility?.resume == true
                    || responsePossibility?.express == true)

        binding.btnCall.run {
            // The call button needs both the call flag and a device that reports telephony, so a
            // device without telephony never shows it.
            isVisible = responsePossibility?.call == true && context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

            setOnClickListener {
                // Tells the view model whether updated response data is already present at the
                // moment of the click.
                viewModel.handleContactsClick(viewModel.updatedResponse.value != null)
            }
        }

        binding.btnResponse.run {
            isVisible = isShowPositiveButton
            setOnClickListener {
                // Passes false here, while the contacts-popup response handler below passes true.
                viewModel.onResponseClick(false)
            }
        }

        binding.btnChat.isVisible = isQuickRespond

        // The container hides when neither the response button nor the chat button applies.
        binding.flResponseAction.isVisible = isShowPositiveButton || isQuickRespond
    }

    /**
     * The strings come from resource ids. Both choices build ResponseVacancyData from the view
     * model's vacancy: accept opens resume creation, and cancel opens the response screen with the
     * recommendation id and params.
     */
    private fun showChooseOptionsCreateResume(context: Context) {
        val title = context.getString(2132018307)
        val secondButtonText = context.getString(2132018305)
        val firstButtonText = context.getString(2132018306)
        CenteredMessageBottomSheetDialog.Builder(
            context,
            title,
            acceptBtnText = firstButtonText,
            cancelBtnText = secondButtonText,
            onAcceptClick = {
                val model = viewModel
                val responseVacancy = model.vacancy
                model.router.openCreateSoltaRa(
                    ResponseVacancyData(
                        responseVacancy.id,
                        responseVacancy.name,
                        responseVacancy.salaryTo,
                        responseVacancy.salaryFrom,
                        responseVacancy.city
                    )
                )
            },
            onCancelClick = {
                val model = viewModel
                val responseVacancy = model.vacancy
                model.router.openResponseScreen(
                    ResponseVacancyData(
                        responseVacancy.id,
                        responseVacancy.name,
                        responseVacancy.salaryTo,
                        responseVacancy.salaryFrom,
                        responseVacancy.city
                    ),
                    model.recommendationId,
                    model.params,
                    null
                )
            }
        ).create().show()
    }

    /**
     * Handles the response choice of a contacts popup: it logs the click with the given contacts
     * map, then asks the view model to respond, passing true.
     */
    private class ShowResponseMotivationDialog1(
        private val contacts: Map<String, Any>,
        private val item: VacancyItem,
    ) : () -> Unit {
        override fun invoke() {
            item.analyticsLazy.value.logEvent(
                "VACANCY_SNIPPET",
                "RESPONSE-CONTACTS-POPUP_CLICK_RESPONSE",
                contacts
            )
            item.viewModel.onResponseClick(true)
        }

    }

    /**
     * Handles the contacts choice: it logs the click, then routes to the vacancy response for the
     * given search id, passing null for the last two arguments.
     */
    private class ShowResponseMotivationDialog2(
        private val contacts: Map<String, Any>,
        private val item: VacancyItem,
        private val vacancySearchId: DataSearchId<DataVacancy>
    ) : () -> Unit {
        override fun invoke() {
            item.analyticsLazy.value.logEvent(
                "VACANCY_SNIPPET",
                "RESPONSE-CONTACTS-POPUP_CLICK_CONTACTS",
                contacts,
            )
            item.viewModel.router.openVacancyResponse(vacancySearchId, item.viewModel.recommendationId, item.viewModel.params, null, null)
        }
    }

    companion object {
        private const val ANALYTICS_SET_FAVORITE_EVENT = "VACANCY-PREVIEW_CLICK_FAVORITE"
    }
}
