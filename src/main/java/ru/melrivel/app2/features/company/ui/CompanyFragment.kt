/*
 * Shows a company page as one RecyclerView of Groupie sections, built from a
 * `CompanyFragmentViewModelImpl` that gets its company id from navigation arguments.
 * `onViewCreated` makes the view model a lifecycle observer, installs spacing and divider
 * decorations keyed by item view type, then subscribes to the view model's LiveData. Each
 * `vacanciesData` emission goes through `setupDataBlocks`, which rebuilds every section and
 * replaces the adapter contents. The other streams dial a phone number, toggle the progress view,
 * open a share sheet that sets and clears the activity-scoped bottom bar's dialog flag, and push
 * loading payloads into the current header item. A second adapter feeds the media carousel nested
 * inside the media section and is reused across rebuilds.
 */
package ru.melrivel.app2.features.company.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.FragmentNavigator
import ru.melrivel.app2.features.company.ui.CompanyFragmentArgs
import bottombar.BottomBarViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.items3.ActionButtonItem
import app.ui.items3.CarouselGroup
import ru.melrivel.app2.features.company.ui.lists.items.CompanyCreateFeedbackItem
import app.company.items.BenefitDelegate
import ru.melrivel.app2.features.company.ui.lists.items.CompanyBrandingImageItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyBrandingItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyTitleDescriptionItem
import app.company.items.CompanyHeaderDelegate
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHealthIndicatorButtonItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyMediaItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyRatingItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanySalaryItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanySalaryNamesItem
import app.util.date.convertDateFormat
import ui.decoration.ExcludingOffsetDecoration
import ui.decoration.IncludingOffsetDecoration
import decorations.MultiTypeDividerDecoration
import ui.decoration.SingleTypeDividerDecoration
import ui.decoration.SingleTypeSpacingDecoration
import dialog.MessageBottomSheetDialog
import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener
import ru.melrivel.app2.features.company.presentation.model.toCompanyHealthIndicatorsGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarViewModelImpl
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.FragmentCompanyBinding
import app.company2.CompanyBlocksData
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModelImpl
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.BenefitsCompanyBlock
import ru.melrivel.app2.features.company.presentation.model.FeedbackCompanyBlock
import ru.melrivel.app2.features.company.presentation.model.MediaCompanyBlock
import ru.melrivel.app2.features.company.presentation.model.SalariesCompanyBlock
import ru.melrivel.app2.features.company.presentation.model.VerificationCompanyBlock
import ru.melrivel.app2.features.company.ui.lists.items.CompanyAboutItem
// import ru.melrivel.app2.features.company.ui.lists.items.CompanyAdditionalInfoItem (left out, another version; see setupDataBlocks)
import ru.melrivel.app2.features.company.ui.lists.items.CompanyContactsItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHeaderItemPayload
import ru.melrivel.app2.features.company.ui.utils.CompanyDecorationsHelper
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import utils.createSection
import utils.setOnCloseAction
import app.branding.BrandingPageView

class CompanyFragment : BaseVMFragment<BrandingPageView, FragmentCompanyBinding>() {

    /**
     * Arguments are parsed on first access and a missing bundle throws IllegalStateException. The
     * view model factory reads `companyId` from here, so arguments must be set before the view
     * model is first touched.
     */
    private val navArgs by NavArgsLazy(CompanyFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override val binding: FragmentCompanyBinding by viewBinding(FragmentCompanyBinding::bind)

    /**
     * Koin builds the view model lazily with the hosting activity and the company id. The first
     * access is in `onViewCreated`, when `requireActivity()` can succeed.
     */
    override val viewModel: CompanyFragmentViewModelImpl by viewModel<CompanyFragmentViewModelImpl> {
        parametersOf(requireActivity(), navArgs.companyId)
    }
    /**
     * This view model is scoped to the activity, so the bottom bar elsewhere on screen sees the
     * dialog-shown flag this fragment sets.
     */
    private val sharedViewModel: BottomBarViewModel by sharedViewModel<BottomBarViewModelImpl>()

    /**
     * Both adapters belong to the fragment instance, not to its view, so they outlive a destroyed
     * view. That is why `onDestroyView` detaches the list's adapter.
     */
    private val companyAdapter by lazy { GroupAdapter<GroupieViewHolder>() }
    private val mediaAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

    /**
     * Stays null until the first `vacanciesData` emission, so loading payloads that arrive earlier
     * are dropped by the safe call in the `reviewsData` observer.
     */
    private var headerItem: CompanyHeaderDelegate? = null

    /**
     * One listener instance is shared by every section item that takes an attach listener; each
     * item reports its own analytic block through it.
     */
    private val blockClickListener = object : AnalyticItemAttachListener {
        override fun onAttach(block: CompanyAnalyticBlock) {
            viewModel.showCompanyInfo(block)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_company

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle rather than the fragment's, so the view model receives a
        // fresh set of lifecycle events for each view instance.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        with(binding.recyclerView) {
            adapter = companyAdapter
        }

        // Decorations act in the order they are added, and each one selects items by view type.
        // All margins come from the helper's small, medium and large values, except the two
        // dimensions read directly below.
        CompanyDecorationsHelper(
            recyclerView = binding.recyclerView,
            maxMargin = mediaAdapter.hashCode()
        ).let { helpers ->
            // Offsets and dividers by item view type; the media carousel is identified by the media adapter's hash code
            binding.recyclerView.addItemDecoration(
                ExcludingOffsetDecoration(
                    listOf(
                        2131558632,
                        mediaAdapter.hashCode()
                    ),
                    helpers.mediumMargin,
                    helpers.mediumMargin
                )
            )
            // Draws `gray_medium` dividers, offset by the small margin, for items of any of the
            // four listed view types.
            binding.recyclerView.addItemDecoration(
                MultiTypeDividerDecoration(
                    offset = helpers.smallMargin,
                    color = ContextCompat.getColor(binding.recyclerView.context, R.color.gray_medium),
                    ids = listOf(
                        2131558647,
                        2131558642,
                        2131558754,
                        2131558648
                    )
                )
            )
            // Adds only a medium top offset to this single view type.
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(2131558754),
                    top = helpers.mediumMargin
                )
            )
            // Adds medium space both above and below items of these two view types.
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(2131558619, 2131558647),
                    top = helpers.mediumMargin,
                    bottom = helpers.mediumMargin
                )
            )
            // A one-line-thick divider inset by the medium margin for one view type; the two
            // trailing positional flags are passed as false.
            binding.recyclerView.addItemDecoration(
                SingleTypeDividerDecoration(
                    height = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.line_divider_size_x1),
                    color = ContextCompat.getColor(binding.recyclerView.context, 2131099741),
                    viewType = 2131558645,
                    inset = helpers.mediumMargin,
                    false,
                    false
                )
            )
            // Adds a small end offset after items of the same view type that the previous divider
            // targets.
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    viewType = 2131558645,
                    endOffset = helpers.smallMargin
                )
            )
            // Gives this view type the largest spacing, a large margin on both top and bottom.
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(2131558667),
                    top = helpers.largeMargin,
                    bottom = helpers.largeMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    viewType = 2131558644,
                    endOffset = helpers.mediumMargin,
                    startOffset = helpers.mediumMargin,
                    groupOffset = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    viewType = 2131558646,
                    endOffset = helpers.mediumMargin,
                    startOffset = helpers.mediumMargin,
                    groupOffset = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(2131558653),
                    top = helpers.mediumMargin,
                    bottom = helpers.largeMargin
                )
            )
            // No `viewType` is passed here, so this `gray_xlight` divider relies on the
            // decoration's own default target.
            binding.recyclerView.addItemDecoration(
                SingleTypeDividerDecoration(
                    height = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.line_divider_size_x1),
                    color = ContextCompat.getColor(binding.recyclerView.context, R.color.gray_xlight),
                    inset = helpers.mediumMargin
                )
            )
            // Uses the `space_x05` dimension rather than a helper margin as the end offset for
            // this view type.
            val bottomSpacing = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.space_x05)
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    viewType = 2131558652,
                    endOffset = bottomSpacing
                )
            )
            // Puts a small margin above the media carousel row and a medium margin below it.
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(mediaAdapter.hashCode()),
                    top = helpers.smallMargin,
                    bottom = helpers.mediumMargin
                )
            )
        }

        // Every emission rebuilds all sections from scratch; see `setupDataBlocks`.
        viewModel.vacanciesData.observe(viewLifecycleOwner, ::setupDataBlocks)
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::callToPhone)
        // True shows the progress view and hides the list; false does the reverse, so the two are
        // never visible together.
        viewModel.isLoading.observe(viewLifecycleOwner) { authStatus ->
            binding.progress.isVisible = authStatus
            binding.recyclerView.isVisible = !authStatus
        }
        // The dialog flag is set to true before the sheet opens and reset by the close action, so
        // it stays true only while the sheet is shown.
        viewModel.shareEvent.observe(viewLifecycleOwner) { shareLink ->
            sharedViewModel.setDialogShown(true)
            MessageBottomSheetDialog(requireContext()).apply {
                setIconRes(2131231480)
                setTitleText(getString(R.string.public_compations))
                setMessageText(getString(R.string.public_copy_link, shareLink))
                // The primary button gets its label with a null action.
                setPrimaryButton(getString(R.string.public_sharing_to), null)
                // Here binding resolves to the dialog's own binding inside apply, not the
                // fragment's.
                // binding.button.setStyleState(ActionButton.StyleState.PRIMARY_LIGHT_BLUE): this MessageBottomSheetDialog keeps its
                // binding private and its button is a MaterialButton, not an ActionButton (another version)
                setOnCloseAction { sharedViewModel.setDialogShown(false) }
                show()
            }
        }

        // Подписка на реакцию ProgressBar в ItemHeader
        viewModel.reviewsData.observe(viewLifecycleOwner) { loading ->
            headerItem?.notifyChanged(
                if (loading) {
                    // The payload form of `notifyChanged` lets the header update only its loading
                    // state instead of being fully rebound. True sends `LOADING_SUB` and false
                    // sends `CANCEL_LOADING_SUB`.
                    CompanyHeaderItemPayload.LOADING_SUB
                } else {
                    CompanyHeaderItemPayload.CANCEL_LOADING_SUB
                }
            )
        }
    }

    /**
     * The list's adapter is cleared before `super` runs, while `requireView()` still returns the
     * view, so the old RecyclerView lets go of the long-lived `companyAdapter`.
     */
    override fun onDestroyView() {
        // bound from the view itself: the binding delegate refuses a fragment that is being removed
        FragmentCompanyBinding.bind(requireView()).recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each section is built as a nullable Group that is null when its data is absent or empty; the
     * reviews slot is the one exception. The sections are then placed in a fixed order. A new
     * header replaces `headerItem` on every call, so later loading payloads reach the header that
     * is currently shown.
     */
    @Suppress("LongMethod")
    private fun setupDataBlocks(data: CompanyBlocksData) {
        headerItem = CompanyHeaderDelegate(
            header = data.generalBlock,
            onLinkClick = viewModel::openUrl,
            onVacanciesClick = viewModel::showEmptyState,
            onSubscribeClick = viewModel::onSubscribeVacanciesClick
        )

        // Built only when both the branding image and its drawable are non-null.
        val branding = data.brandingImage?.drawable?.let { icon ->
            CompanyBrandingImageItem(
                image = icon,
                attachListener = blockClickListener
            )
        }
        // A null, empty or blank description produces no about item. Expanding the item calls
        // `viewModel::close`.
        val aboutVacancies = data.aboutBlock?.description
            ?.takeIf { description -> !description.isNullOrBlank() }
            ?.let { description ->
                CompanyAboutItem(
                    text = description,
                    attachListener = blockClickListener,
                    onExpand = viewModel::close
                )
            }
        // Never null. With rating data it is a section made of a title header, one rating item and
        // a button labelled with `feedbacksCount` that opens reviews. Without rating data it is a
        // single item that calls `onCreateFeedbackClick`.
        val reviews: Group = data.ratingBlock?.let { ratingBlock ->
            val reviewsTitle = getString(R.string.common_company_reviews_title)
            val reviewsHeader = CompanyTitleDescriptionItem(
                title = reviewsTitle,
                descriptionText = null,
                companyBlock = FeedbackCompanyBlock,
                attachListener = blockClickListener
            )
            val reviewsButtonText = getString(R.string.common_company_reviews_from_applicants, ratingBlock.feedbacksCount)
            createSection(
                header = reviewsHeader,
                footer = ActionButtonItem(
                    title = reviewsButtonText,
                    onClick = viewModel::showReviews
                ),
                items = listOf(CompanyRatingItem(ratingBlock))
            )
        } ?: CompanyCreateFeedbackItem(
            { viewModel.onCreateFeedbackClick() }
        )
        val contacts: Group? = data.contactsBlock?.let { contactBlock ->
            CompanyContactsItem(
                contactsBlock = contactBlock,
                attachListener = blockClickListener,
                onItemClick = viewModel::showMessage,
                onMapClick = viewModel::showVacancies
            )
        }
        // A null or empty list gives no section. Blocks are numbered from one, so the third block
        // is wrapped as `BrandingPageCompanyBlock(item, 3)`, and clicking it passes that same
        // model to `showBrandingBlock`.
        val featBlocks = data.brandingBlocks?.takeIf { it.isNotEmpty() }?.mapIndexed { index, item ->
            val model = BrandingPageCompanyBlock(item, index + 1)
            CompanyBrandingItem(
                block = model,
                attachListener = blockClickListener
            ) {
                viewModel.showBrandingBlock(model)
            }
        }?.let { blocks -> createSection(items = blocks) }

        val additionalInfo = data.aboutBlock?.let { about ->
            val verified = about.verified
            val sbbol = about.isSbbol
            val showVerifiedBlock = verified || sbbol

            val size = about.companySize
                ?.let { companySize -> resources.getString(R.string.common_company_info_company_size_title, companySize) }
            val infoElements = listOfNotNull(about.type, about.companyOwnerType, size)

            if (showVerifiedBlock || infoElements.isNotEmpty()) {
                // Left out: CompanyAdditionalInfoItem is of another version (hasWebsite/hasPhone/info on a CompanyAdditionalInfoBinding
                // declared nowhere; the view model has no onShowAllInfoElementsClick); the screen shows no extra-info row.
                null
        //         CompanyAdditionalInfoItem(
        //             verified = verified,
        //             sbbol = sbbol,
        //             infoElements = infoElements,
        //             showAllInfoElements = { expanded -> viewModel.onShowAllInfoElementsClick(expanded) }
        //         )
            } else {
                null
            }
        }

        // Requires `total > 0` and a non-empty list. For example, with total 5 and five entries
        // the section holds the names row, the first three salaries and a "see all" button
        // formatted with 5. With total 3 there is no button.
        val salaries = data.salaryBlock?.takeIf { it.total > 0 && it.list.isNotEmpty() }?.let { sal ->
            val header = CompanyTitleDescriptionItem(
                title = getString(R.string.common_company_salaries_title),
                descriptionText = getString(R.string.common_company_salaries_as_mentioned_in_resumes),
                companyBlock = SalariesCompanyBlock,
                attachListener = blockClickListener
            )
            val items = listOf<Group>(CompanySalaryNamesItem()) + sal.list.take(3).map { item -> CompanySalaryItem(item) }
            val button = if (sal.total > 3) {
                ActionButtonItem(
                    title = getString(R.string.common_company_salaries_see_all, sal.total),
                    onClick = { viewModel.retry() }
                )
            } else {
                null
            }
            createSection(
                header = header,
                footer = button,
                items = items
            )
        }

        // Each marker is converted using the block's rows; markers that convert to null are
        // dropped, and if none remain the whole section is omitted.
        val verification = data.verificationMarker?.let { verificationBlock ->
            verificationBlock.markers
                ?.mapNotNull { marker -> marker.toCompanyHealthIndicatorsGroup(verificationBlock.rows) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { markers ->
                    val title = getString(R.string.common_company_verification_title)
                    // The date is converted from yyyy-MM-dd to dd.MM.yyyy, then combined with the
                    // INN. A null date, a null or empty INN, or an exception thrown in either step
                    // gives a null description, because `getOrNull` turns a failed Result into
                    // null.
                    val lastUpdate = runCatching {
                        verificationBlock.actualDate?.let { date ->
                            convertDateFormat("yyyy-MM-dd", "dd.MM.yyyy", date)
                        }
                    }.mapCatching { date ->
                        if (date == null) {
                            null
                        } else {
                            val inn = verificationBlock.inn
                            if (inn.isNullOrEmpty()) null else resources.getString(R.string.common_company_verification_info_short, date, inn)
                        }
                    }.getOrNull()

                    // Each marker row sends its group to `onShowVerificationMarkerClick` when
                    // clicked.
                    createSection(
                        header = CompanyTitleDescriptionItem(
                            title = title,
                            descriptionText = lastUpdate,
                            companyBlock = VerificationCompanyBlock,
                            attachListener = blockClickListener
                        ),
                        footer = null,
                        items = markers.map { model ->
                            CompanyHealthIndicatorButtonItem(
                                companyHealthIndicator = model,
                                clickListener = ::onShowVerificationMarkerClick
                            )
                        }
                    )
                }
        }

        // An empty or null benefits list gives no section; otherwise there is a header and one
        // item per benefit, in the list's order.
        val benefits = data.benefits?.takeIf { it.isNotEmpty() }?.let { benefitList ->
            val header = CompanyTitleDescriptionItem(
                title = getString(2132017466),
                descriptionText = null,
                companyBlock = BenefitsCompanyBlock,
                attachListener = blockClickListener
            )
            createSection(
                header = header,
                items = benefitList.map { item ->
                    BenefitDelegate(
                        benefit = item
                    )
                }
            )
        }

        // Video clicks pass the item's `original` to `showTitle`. Image clicks navigate with the
        // clicked view registered as a shared element under the image transition name. Other media
        // types do nothing.
        val media = data.medias?.takeIf { it.isNotEmpty() }
            ?.map { item ->
                CompanyMediaItem(
                    media = item,
                    clickListener = { view ->
                        when (item.type) {
                            CompanyMediaType.VIDEO -> viewModel.showTitle(item.original)
                            CompanyMediaType.IMAGE -> {
                                viewModel.navigateToFilter(
                                    item,
                                    FragmentNavigator.Extras.Builder().addSharedElements(
                                        mapOf(view to getString(R.string.company_image_transition_name))
                                    ).build()
                                )
                            }
                            else -> Unit
                        }
                    }
                )
            }
            ?.apply { mediaAdapter.update(this, true) }
            ?.let {
                // The carousel adapter is refreshed with move detection on. When the list is empty
                // this step is skipped, so the adapter keeps its old items, but the section itself
                // is not shown.
                val mediaSpacing = resources.getDimensionPixelSize(R.dimen.space_x0)
                val mediaStartSpacing = resources.getDimensionPixelSize(R.dimen.space_x1)
                // A new spacing decoration is built on every rebuild: `space_x0` for the start and
                // end offsets of each media card, and `space_x1` as the group offset.
                val listDecoration = SingleTypeSpacingDecoration(
                    viewType = 2131558649,
                    endOffset = mediaSpacing,
                    startOffset = mediaSpacing,
                    groupOffset = mediaStartSpacing
                )

                val header = CompanyTitleDescriptionItem(
                    title = getString(2132017488),
                    descriptionText = null,
                    companyBlock = MediaCompanyBlock,
                    attachListener = blockClickListener
                )
                // The carousel wraps the shared `mediaAdapter`, which was already updated above,
                // rather than a copy of the items.
                createSection(
                    header = header,
                    items = listOf(CarouselGroup(mediaAdapter, listDecoration))
                )
            }

        // The order here is the on-screen order. `listOfNotNull` drops the sections that were not
        // built, while reviews always has an entry.
        val items = listOfNotNull<Group>(
            branding,
            headerItem,
            aboutVacancies,
            featBlocks,
            additionalInfo,
            reviews,
            salaries,
            verification,
            benefits,
            media,
            contacts
        )

        // Replaces the whole list through Groupie's diff, with move detection turned off.
        companyAdapter.update(items, false)
    }

    /**
     * Clicks on verification markers are passed to `showVacancyDetails` with the clicked group.
     */
    private fun onShowVerificationMarkerClick(group: CompanyHealthIndicatorsGroup) {
        viewModel.showVacancyDetails(group)
    }

    /**
     * Receives each `navigationEvent` value as a phone number and puts it into the
     * `common_tel_format` string to build the dial URI.
     */
    private fun callToPhone(phone: String) {
        // `ACTION_DIAL` only opens the dialer with the number filled in; it places no call and
        // needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val format = getString(R.string.common_tel_format)
        intent.data = Uri.parse(String.format(format, phone))
        // `runCatching` swallows any failure to start the activity, for example when no app
        // handles dialing, so the tap then does nothing.
        runCatching {
            startActivity(intent)
        }
    }
}
