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
import items.ItemHolder
import items.ListItem
import kotlin.LazyThreadSafetyMode
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.R
import ru.melrivel.app2.components.models.search.DataSearchId as ResultData
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import app.vacancy.tags.VacancyTagItems
import app.input.DisposableUtils
import app.views.VacancyViewHolder

/**
 * List item for one vacancy snippet; the counter of new employer answers is shown only when
 * onAction is given.
 */
class VacancyItem(
    val vacancy: DataVacancy,
    private val settings: MultiChooseSecondaryClickListener,
    private val onAction: (() -> Unit)?,
    private val onClickLambda: (() -> Unit)?
) : BaseVacancyItem(vacancy, settings, onClickLambda) {

    /**
     * Resolved on first use, so items that never log analytics never touch the scope.
     */
    private val analyticsLazy: Lazy<AnalyticsTracker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<AnalyticsTracker>() }

    override fun getLayoutId(): Int {
        return R.layout.item_vacancy
    }

    /**
     * Two items match only if they share the class, an equal vacancy and equal settings; the cast
     * is safe because the class check runs first.
     */
    override fun isSameItem(other: ListItem<*>): Boolean {
        return this.javaClass == other.javaClass &&
                (other as VacancyItem).vacancy == vacancy &&
                other.settings == settings
    }

    /**
     * Runs on every rebind, so every listener and visibility below is set on both branches to
     * clear state left by the previous vacancy.
     */
    override fun bind(viewHolder: ItemHolder, position: Int) {
        super.bind(viewHolder, position)

        viewModel.subscribeToAuth()

        val binding = VacancyViewHolder.bind(viewHolder.itemView)
        val lifecycleOwner = getLifecycleOwner(viewHolder)

        // A visited vacancy shows its title disabled.
        viewModel.isVisited.observe(lifecycleOwner) {
            binding.titleView.isEnabled = !it
        }

        // Contacts and response updates can change which action buttons apply, so the buttons are
        // rebound on each event.
        viewModel.contactsRequestEvent.observe(lifecycleOwner) {
            bindActionButtons(binding)
        }

        viewModel.updatedResponse.observe(lifecycleOwner) {
            bindActionButtons(binding)
        }

        // Wrapped in FunctionObserver so observers built from the same function compare equal.
        viewModel.responseSentEvent.observe(lifecycleOwner, FunctionObserver<Unit> {
            showChooseOptionsCreateResume(binding.root.context)
        })

        viewModel.isFeatureEnabled.let { isFeatureEnabled ->
            val tags = VacancyTagItems
                .buildTags(vacancy, isFeatureEnabled) { tagType ->
                    viewModel.handleUnsupportedTag(tagType)
                }

            binding.actionsRecycler.apply {
                this@VacancyItem.adapter.update(tags, true)
                setupRecycler(this, tags.isNotEmpty())
            }
        }

        bindActionButtons(binding)

        binding.vacancyInfo.setOnClickListener {
            onClickLambda?.invoke()
        }

        binding.favoriteButton.run {
            initViewModel(vacancy.id, this@VacancyItem)
            searchId = settings.searchId
            analyticsSetFavoriteEventName = ANALYTICS_SET_FAVORITE_EVENT
            analyticsScreenId = settings.screenId
            recommendationId = settings.recommendationId
            additionalParams = settings.additionalParams
        }

        // The logo placeholder takes the card's own colour, falling back to white when the
        // background is not a plain colour.
        val background = (binding.vacancyInfo.background as? ColorDrawable)?.color ?: Color.WHITE
        // A null count is treated as zero, which hides the counter.
        val messageCount = vacancy.newMessagesCount ?: 0
        binding.counterField.apply {
            if (onAction != null && messageCount > 0) {
                isVisible = true
                setOnClickListener {
                    onAction.invoke()
                }
                // Plural form and number both come from messageCount, e.g. 3 gives the "3 answers"
                // form.
                text = resources.getQuantityString(
                    R.plurals.count_new_answers_from_employers,
                    messageCount,
                    messageCount
                )
            } else {
                isVisible = false
            }
        }

        DisposableUtils.setTextOrHide(binding.addressField, vacancy.address)
        DisposableUtils.setTextOrHide(
            binding.salaryField,
            FormatUtils.formatRange(binding.salaryField.context, vacancy.minSalary, vacancy.maxSalary)
        )
        val experienceName = vacancy.experience
        DisposableUtils.setTextOrHide(binding.experienceField, experienceName)

        binding.companyField.apply {
            bindCompanyClick(this)

            DisposableUtils.setTextOrHide(this, vacancy.company?.name)
        }

        // With no logo URL the old image is cleared, so a recycled view never shows another
        // company's logo.
        vacancy.company?.logoUrl?.run {
            with(binding.companyLogo.context) {
                GlideRequestFactory(this)
                    .buildRequest(background, this@run)
                    .into(binding.companyLogo)
            }
            binding.companyLogo.isVisible = true
        } ?: run {
            binding.companyLogo.setImageDrawable(null)
            binding.companyLogo.isVisible = false
        }

        // Logo and name open the same company screen.
        bindCompanyClick(binding.companyLogo)

        bindBadge(
            binding.badgeLayout,
            binding.dateField,
            binding.firstLabelField,
            binding.labelIcon,
            binding.secondLabelField
        )

        // The null check is redundant with the safe call, but both badges stay hidden without a
        // company.
        binding.sbbolBadge.isVisible =
            vacancy.company != null && vacancy.company?.isSbbol == true

        binding.verifiedBadge.isVisible = vacancy.company != null && vacancy.company?.isVerified == true
    }

    /**
     * Only a company with a positive id is clickable; otherwise the listener is removed so a
     * recycled view keeps no stale click.
     */
    private fun bindCompanyClick(view: View) {
        vacancy.company
            ?.takeIf { it.companyId > 0 }
            ?.let {
                view.setOnClickListener {
                    viewModel.onCompanyClick()
                }
            } ?: view.setOnClickListener(null)
    }

    /**
     * Quick response takes priority: when present, the regular response button is hidden and the
     * quick one shown.
     */
    private fun bindActionButtons(binding: VacancyViewHolder) {
        bindPublishDate(binding.titleView)
        val responsePossibility = vacancy.responsePossibility
        val quickResponse = vacancy.quickResponse
        val isQuickRespond = quickResponse != null
        val isShowPositiveButton =
            !isQuickRespond
                    && (responsePossibility?.resume == true
                    || responsePossibility?.express == true)

        binding.firstButton.run {
            // The call button also needs telephony hardware, so it stays hidden on devices that
            // cannot place calls.
            isVisible = responsePossibility?.call == true && context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

            setOnClickListener {
                viewModel.onCallClick(isQuickRespond)
            }
        }

        binding.thirdButton.run {
            isVisible = isShowPositiveButton
            setOnClickListener {
                viewModel.handleResponseClick(false)
            }
        }

        binding.secondButton.run {
            isVisible = isQuickRespond
            setOnClickListener {
                viewModel.onQuickResponseClick()
            }
        }

        // The container is hidden when neither response button is visible.
        binding.badgeContainer.isVisible = isShowPositiveButton || isQuickRespond
    }

    /**
     * Offers either creating a resume for this vacancy or going on to the response screen.
     */
    private fun showChooseOptionsCreateResume(context: Context) {
        val title = context.getString(2132018307)
        val secondButtonText = context.getString(2132018305)
        val firstButtonText = context.getString(2132018306)
        CenteredMessageBottomSheetDialog.Builder(
            context,
            title,
            isCancelable = true,
            firstButtonText = firstButtonText,
            secondButtonText = secondButtonText,
            onFirstButtonClick = {
                val model = viewModel
                val responseVacancy = model.vacancy
                model.router.openTeltaNia(
                    ResponseVacancyData(
                        responseVacancy.id,
                        responseVacancy.address,
                        responseVacancy.maxSalary,
                        responseVacancy.minSalary,
                        responseVacancy.city
                    )
                )
            },
            onSecondButtonClick = {
                val model = viewModel
                model.router.openVacancyResponse(model.vacancy.id)
            }
        ).build().show()
    }

    /**
     * Logs the popup's response click, then starts a response with true passed to
     * handleResponseClick, unlike the button's false.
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
            item.viewModel.handleResponseClick(true)
        }

    }

    /**
     * Logs the popup's contacts click, then asks the view model to show contacts for the given
     * result.
     */
    private class ShowResponseMotivationDialog2(
        private val contacts: Map<String, Any>,
        private val item: VacancyItem,
        private val vacancySearchId: ResultData<DataVacancy>
    ) : () -> Unit {
        override fun invoke() {
            item.analyticsLazy.value.logEvent(
                "VACANCY_SNIPPET",
                "RESPONSE-CONTACTS-POPUP_CLICK_CONTACTS",
                contacts,
            )
            item.viewModel.showContacts(vacancySearchId)
        }
    }

    companion object {
        private const val ANALYTICS_SET_FAVORITE_EVENT = "VACANCY-PREVIEW_CLICK_FAVORITE"
    }
}
