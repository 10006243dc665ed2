package ru.melrivel.app2.features.company.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.FragmentNavigator
import args.CompanyFragmentArgs
import ui.bottombar.BottomBarViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.items3.ActionButtonItem
import app.ui.items3.CarouselGroup
import app.company.items.ActionButtonDelegate
import app.company.items.BenefitDelegate
import ru.melrivel.app2.components.ui.lists.items.BrandingImageItem
import app.company.items.CompanyBlockDelegate
import app.company.items.CompanyBlockItem
import app.company.items.CompanyHeaderDelegate
import app.company.items.CompanyHealthDelegate
import app.company.items.CompanyMediaItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyRatingItem
import app.company.items.SalaryItem
import companyitems.SalaryListHeaderItem
import app.util.date.convertDateFormat
import ui.decoration.ExcludingOffsetDecoration
import ui.decoration.IncludingOffsetDecoration
import decorations.MultiTypeDividerDecoration
import ui.decoration.SingleTypeDividerDecoration
import ui.decoration.SingleTypeSpacingDecoration
import dialog.MessageBottomSheetDialog
import company.indicators.IndicatorsGroup
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import mappers.createHealthIndicatorsGroup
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
import ru.melrivel.app2.features.company.presentation.model.CompanyShowBonusTab
import ru.melrivel.app2.features.company.presentation.model.CompanyShowFeedbackTab
import ru.melrivel.app2.features.company.presentation.model.CompanyShowPhotoTab
import ru.melrivel.app2.features.company.presentation.model.CompanyShowSalariesTab
import ru.melrivel.app2.features.company.presentation.model.CompanyShowVerification
import ru.melrivel.app2.features.company.ui.lists.items.CompanyAboutItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyAdditionalInfoItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyContactsItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHeaderItemPayload
import ru.melrivel.app2.features.company.ui.utils.CompanyDecorationsHelper
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import utils.createSection
import utils.setOnCloseAction
import app.branding.BrandingPageView

class CompanyFragment : BaseVMFragment<BrandingPageView, FragmentCompanyBinding>() {

    private val navArgs by NavArgsLazy(CompanyFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override val binding: FragmentCompanyBinding by viewBinding(FragmentCompanyBinding::bind)

    /**
     * The view model receives the activity and the company id from the navigation arguments;
     * reading navArgs throws if the fragment was created without arguments.
     */
    override val viewModel: BrandingPageView by viewModel<CompanyFragmentViewModelImpl> {
        parametersOf(requireActivity(), navArgs.id)
    }
    private val sharedViewModel: BottomBarViewModel by sharedViewModel<BottomBarViewModelImpl>()

    /**
     * Both adapters are created lazily once and reused across data updates and view recreation.
     */
    private val companyAdapter by lazy { GroupAdapter<GroupieViewHolder>() }
    private val mediaAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private var headerItem: CompanyHeaderDelegate? = null

    private val blockClickListener = object : ScheduleClickListener {
        override fun onBlockClick(block: IndicatorsGroup) {
            viewModel.showCompanyInfo(block)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_company

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model follows the view lifecycle, not the fragment's, so it stops observing
        // when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        with(binding.recyclerView) {
            adapter = companyAdapter
        }

        // Item decorations below match rows by item view type; the media carousel row has no
        // layout id of its own, so it is matched by the media adapter's hash code, which stays
        // fixed because the adapter is created once per fragment.
        CompanyDecorationsHelper(
            recyclerView = binding.recyclerView,
            media = mediaAdapter.hashCode()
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
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    ids = listOf(2131558754),
                    top = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    ids = listOf(2131558619, 2131558647),
                    top = helpers.mediumMargin,
                    bottom = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeDividerDecoration(
                    size = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.line_divider_size_x1),
                    color = ContextCompat.getColor(binding.recyclerView.context, 2131099741),
                    typeViewId = 2131558645,
                    start = helpers.mediumMargin,
                    false,
                    false
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    typeViewId = 2131558645,
                    bottom = helpers.smallMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    ids = listOf(2131558667),
                    top = helpers.largeMargin,
                    bottom = helpers.largeMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    typeViewId = 2131558644,
                    bottom = helpers.mediumMargin,
                    top = helpers.mediumMargin,
                    left = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    typeViewId = 2131558646,
                    bottom = helpers.mediumMargin,
                    top = helpers.mediumMargin,
                    left = helpers.mediumMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    ids = listOf(2131558653),
                    top = helpers.mediumMargin,
                    bottom = helpers.bottomMargin
                )
            )
            binding.recyclerView.addItemDecoration(
                SingleTypeDividerDecoration(
                    size = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.line_divider_size_x1),
                    color = ContextCompat.getColor(binding.recyclerView.context, R.color.gray_xlight),
                    start = helpers.mediumMargin
                )
            )
            val bottomSpacing = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.space_x05)
            binding.recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    typeViewId = 2131558652,
                    bottom = bottomSpacing
                )
            )
            binding.recyclerView.addItemDecoration(
                IncludingOffsetDecoration(
                    ids = listOf(mediaAdapter.hashCode()),
                    top = helpers.smallMargin,
                    bottom = helpers.mediumMargin
                )
            )
        }

        viewModel.vacanciesData.observe(viewLifecycleOwner, ::setupDataBlocks)
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::callToPhone)
        // While authStatus is true the progress indicator replaces the list; the two views are
        // never shown at once.
        viewModel.authStatus.observe(viewLifecycleOwner) { authStatus ->
            binding.progress.isVisible = authStatus
            binding.recyclerView.isVisible = !authStatus
        }
        viewModel.shareEvent.observe(viewLifecycleOwner) { shareLink ->
            sharedViewModel.setDialogShown(true)
            MessageBottomSheetDialog(requireContext()).apply {
                setIconRes(2131231480)
                titleText = getString(R.string.public_compations)
                messageText = getString(R.string.public_copy_link, shareLink)
                setPrimaryButton(getString(R.string.public_sharing_to), null)
                // Here binding resolves to the dialog's own binding inside apply, not the
                // fragment's.
                binding.button.setStyleState(ActionButton.StyleState.PRIMARY_LIGHT_BLUE)
                setOnCloseAction { }
                show()
            }
        }

        // Подписка на реакцию ProgressBar в ItemHeader
        viewModel.reviewsData.observe(viewLifecycleOwner) { loading ->
            headerItem?.notifyChanged(
                if (loading) {
                    CompanyHeaderItemPayload.LOADING_SUB
                } else {
                    CompanyHeaderItemPayload.CANCEL_LOADING_SUB
                }
            )
        }
    }

    @Suppress("LongMethod")
    private fun setupDataBlocks(data: CompanyBlocksData) {
        // Rebuilt on every data emission and kept in a field so the reviewsData observer can push
        // loading payloads to the current header instead of rebinding the whole list.
        headerItem = CompanyHeaderDelegate(
            generalBlock = data.generalBlock,
            showCompany = viewModel::onUrlClick,
            showVacancies = viewModel::onShowVacancyClick,
            subscribeVacancies = viewModel::onSubscribeVacanciesClick
        )

        val branding = data.brandingImage?.icon?.let { icon ->
            BrandingImageItem(
                icon = icon,
                callback = blockClickListener
            )
        }
        // A blank description counts as missing, so an about block with only whitespace adds no
        // item.
        val aboutVacancies = data.aboutBlock?.description
            ?.takeIf { description -> !description.isNullOrBlank() }
            ?.let { description ->
                CompanyAboutItem(
                    description = description,
                    callback = blockClickListener,
                    onReadMoreClick = viewModel::onReadMoreAboutCompanyClick
                )
            }
        // With no rating block a retry button takes the place of the reviews section, so this slot
        // is never empty; tapping it asks the view model to load again.
        val reviews: Group = data.ratingBlock?.let { ratingBlock ->
            val reviewsTitle = getString(R.string.common_company_reviews_title)
            val reviewsHeader = CompanyBlockItem(
                title = reviewsTitle,
                desc = null,
                action = CompanyShowFeedbackTab,
                callback = blockClickListener
            )
            val reviewsButtonText = getString(R.string.common_company_reviews_from_applicants, ratingBlock.count)
            createSection(
                header = reviewsHeader,
                footer = ActionButtonItem(
                    title = reviewsButtonText,
                    onClick = viewModel::onShowFeedbackClick
                ),
                items = listOf(CompanyRatingItem(ratingBlock))
            )
        } ?: ActionButtonDelegate(
            listener = { viewModel.retry() }
        )
        val contacts = data.contactsBlock?.let { contactBlock ->
            CompanyContactsItem(
                contactBlock = contactBlock,
                callback = blockClickListener,
                callToPhone = viewModel::onPhoneCLick,
                showMap = viewModel::onMapClick
            )
        }
        // Branding blocks are numbered from 1, so the first block gets position 1 when passed to
        // the click handler.
        val featBlocks = data.brandingBlocks?.takeIf { it.isNotEmpty() }?.mapIndexed { index, item ->
            val model = BrandingPageCompanyBlock(item, index + 1)
            CompanyBlockDelegate(
                item = model,
                callback = blockClickListener
            ) {
                viewModel.onBrandingBlockClick(model)
            }
        }?.let { blocks -> createSection(items = blocks) }

        // The extra info item appears only when the company is verified, is marked isSbbol, or has
        // at least one of type, owner type or size; otherwise it is omitted.
        val additionalInfo = data.aboutBlock?.let { about ->
            val verified = about.verified
            val sbbol = about.isSbbol
            val showVerifiedBlock = verified || sbbol

            val size = about.companySize
                ?.let { companySize -> resources.getString(R.string.common_company_info_company_size_title, companySize) }
            // Null entries are skipped, so the item lists only the facts that are present.
            val infoElements = listOfNotNull(about.type, about.companyOwnerType, size)

            if (showVerifiedBlock || infoElements.isNotEmpty()) {
                CompanyAdditionalInfoItem(
                    verified = verified,
                    sbbol = sbbol,
                    infoElements = infoElements,
                    showAllInfoElements = { expanded -> viewModel.onShowAllInfoElementsClick(expanded) }
                )
            } else {
                null
            }
        }

        // Hidden unless there is a positive total and at least one row; a total with an empty list
        // would otherwise give a header with nothing under it.
        val salaries = data.salaryBlock?.takeIf { it.total > 0 && it.list.isNotEmpty() }?.let { sal ->
            val header = CompanyBlockItem(
                title = getString(R.string.common_company_salaries_title),
                desc = getString(R.string.common_company_salaries_as_mentioned_in_resumes),
                action = CompanyShowSalariesTab,
                callback = blockClickListener
            )
            // At most three salary rows are shown under a column header; with total 5 the footer
            // offers all 5, with total 3 or less there is no footer.
            val items = listOf<Group>(SalaryListHeaderItem()) + sal.list.take(3).map { item -> SalaryItem(item) }
            val button = if (sal.total > 3) {
                ActionButtonItem(
                    title = getString(R.string.common_company_salaries_see_all, sal.total),
                    onClick = { viewModel.onShowAllSalariesClick() }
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

        // Markers that cannot be mapped are dropped; if none remain, the whole verification
        // section is left out.
        val verification = data.verificationMarker?.let { verificationBlock ->
            verificationBlock.markers
                ?.mapNotNull { marker -> createHealthIndicatorsGroup(marker, verificationBlock.details) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { markers ->
                    val title = getString(R.string.common_company_verification_title)
                    // Any failure in converting the date or building the string yields no subtitle
                    // rather than a crash; e.g. "2023-04-01" becomes "01.04.2023", shown only if
                    // the INN is also present.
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

                    createSection(
                        header = CompanyBlockItem(
                            title = title,
                            desc = lastUpdate,
                            action = CompanyShowVerification,
                            callback = blockClickListener
                        ),
                        footer = null,
                        items = markers.map { model ->
                            CompanyHealthDelegate(
                                notificationModel = model,
                                callback = ::onShowVerificationMarkerClick
                            )
                        }
                    )
                }
        }

        val benefits = data.benefits?.takeIf { it.isNotEmpty() }?.let { benefitList ->
            val header = CompanyBlockItem(
                title = getString(2132017466),
                desc = null,
                action = CompanyShowBonusTab,
                callback = blockClickListener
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

        val media = data.medias?.takeIf { it.isNotEmpty() }
            ?.map { item ->
                CompanyMediaItem(
                    company = item,
                    callback = { view ->
                        when (item.type) {
                            // Videos open by link; images open in-app with a shared-element
                            // transition from the tapped view; other media types do nothing on
                            // tap.
                            CompanyMediaType.VIDEO -> viewModel.openMediaLink(item.original)
                            CompanyMediaType.IMAGE -> {
                                viewModel.openMedia(
                                    item,
                                    FragmentNavigator.Extras(
                                        mapOf(view to getString(R.string.company_image_transition_name))
                                    )
                                )
                            }
                            else -> Unit
                        }
                    }
                )
            }
            ?.apply { mediaAdapter.update(this, true) }
            ?.let {
                val mediaSpacing = resources.getDimensionPixelSize(R.dimen.space_x0)
                val mediaStartSpacing = resources.getDimensionPixelSize(R.dimen.space_x1)
                val listDecoration = SingleTypeSpacingDecoration(
                    typeViewId = 2131558649,
                    bottom = mediaSpacing,
                    top = mediaSpacing,
                    left = mediaStartSpacing
                )

                val header = CompanyBlockItem(
                    title = getString(2132017488),
                    desc = null,
                    action = CompanyShowPhotoTab,
                    callback = blockClickListener
                )
                createSection(
                    header = header,
                    items = listOf(CarouselGroup(mediaAdapter, listDecoration))
                )
            }

        // The header is listed even though the reviews loading observer reaches it through
        // headerItem; it must be the same instance placed in the adapter, or notifyChanged would
        // hit a row that is not shown.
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

        // Order here is the on-screen order; null blocks are dropped, so a missing block leaves no
        // gap and later blocks move up.
        companyAdapter.update(items, false)
    }

    private fun onShowVerificationMarkerClick(group: CompanyHealthIndicatorsGroup) {
        viewModel.onVerificationMarkerClick(group)
    }

    private fun callToPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // NEW_TASK is added so the dialer starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val format = getString(R.string.common_tel_format)
        // The phone number is inserted into the tel format string from resources before parsing
        // into a URI.
        intent.data = Uri.parse(String.format(format, phone))
        // If no app can handle the dial intent, startActivity throws; the failure is swallowed and
        // nothing happens.
        runCatching {
            startActivity(intent)
        }
    }
}
