/*
 * Binds one resume row in a profile list: a header with position, salary, photo and update date,
 * three counters, an action button, an autoresponse switch row and a progress circle with tags for
 * required fields. The view model is created lazily through Koin with the resume and a log tag,
 * and bind registers LiveData observers on it before filling the static views from resumeInfo.
 * Observer callbacks turn view-model events into dialogs, button loading states, switch updates
 * and calls to the two resume-id callbacks supplied by the list owner. bind must run before
 * unbind, since both use the lateinit binding.
 */
package ru.melrivel.app2.features.profile.ui.items

import common.ClickListener
import adapter.ItemHolder
import adapter.ListItem
import app.ui.bindings.ClickDispatcher
import app.dispatch.ClickDispatcher4
import databinding.FieldTagBinding
import ru.melrivel.app2.databinding.ItemProfileResumeBinding
import app.util.date.formatDate
import app.util.date.parseDateWithDefaultPattern
import dialog.AlertBottomSheetDialog
import app.text.watchers.ClickAdapter
import app.text.watchers.SwitchClickListener
import app.ui.items.CheckedChangeListener
import app.ui.items.DialogShowListener
import app.ui.items.FragmentClickListener
import app.ui.items.ResumeRowsCancelListener
import app.ui.items.ResumeRowsConfirmListener
import app.ui.items.ResumeRowsDismissListener
import app.ui.items.ViewClickListener
import app.util.date.currentLocale
import utils.formatWithPattern
import utils.isSameDayOfYear
import ru.melrivel.app2.components.dateformatter.isSameYear
import utils.toCalendar
import resume3.ResumeViewModelContract
import ru.melrivel.app2.components.ui.extensions.setTextOrHide

import android.app.AlertDialog
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.circularprogressview.CircularProgressView
import ru.melrivel.app2.components.circularprogressview.CustomTypefaceSpan
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.ResumeInfo
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.profile.R
import ru.melrivel.app2.features.profile.presentation.items.ItemProfileResumeViewModelImpl

/**
 * The list key passed to BaseVMItem is the resume id, so rows for the same resume share that
 * identity across list updates.
 */
class ItemProfileResumeRows(
    private val progressValue: Int?,
    private val resumeInfo: ResumeInfo,
    private val onPrimaryAction: (resumeId: String) -> Unit,
    private val onSecondaryAction: (resumeId: String) -> Unit
) : BaseVMItem<ResumeViewModelContract>(resumeInfo.id) {

    private val logTag = "ProfileVC"
    /**
     * Holds the progress circle from the current binding between bind and unbind; unbind sets it
     * to null.
     */
    private var progressView: CircularProgressView? = null

    /**
     * Built lazily on first getViewModel4 call, with resumeInfo and logTag passed as constructor
     * parameters; later reads return the same instance.
     */
    private val viewModel: Lazy<ResumeViewModelContract> = viewModelForClass(
        ItemProfileResumeViewModelImpl::class,
        this,
        scope
    ) {
        parametersOf(resumeInfo, logTag)
    }

    private lateinit var binding: ItemProfileResumeBinding

    fun getViewModel4(): ResumeViewModelContract = viewModel.value

    @Suppress("ComplexMethod", "LongMethod")
    override fun bind(viewHolder: ItemHolder, position: Int) {
        super.bind(viewHolder, position)
        // binding is reassigned on every bind, so all later lambdas read the views of the holder
        // currently bound.
        binding = ItemProfileResumeBinding.bind(viewHolder.itemView)
        progressView = binding.tags.progressView

        // Every observer below uses the holder's lifecycle owner, so they are removed with that
        // lifecycle rather than by this class.
        getViewModel4().visibilityState.observe(viewHolder.asLifecycleOwner()) { visibilityState ->
            when (visibilityState) {
                true -> {
                    binding.button.showLoading()
                }
                false -> {
                    binding.button.hideLoading()
                }
            }
        }
        getViewModel4().messageEvent.observe(viewHolder.asLifecycleOwner()) {
            // The confirm listener is attached to the negative button and the cancel listener to
            // the positive one; cancelling by back or outside touch goes to the dismiss listener
            // instead.
            val dialog = AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.bs_autoresponse_stop_title)
                .setMessage(R.string.bs_autoresponse_stop_message)
                .setNegativeButton(R.string.bs_autoresponse_stop_ok, ResumeRowsConfirmListener(this))
                .setPositiveButton(R.string.bs_autoresponse_stop_cancel, ResumeRowsCancelListener(this))
                .setOnCancelListener(ResumeRowsDismissListener(this))
                .create()
            // Registered before show so the listener is in place when the dialog first appears.
            dialog.setOnShowListener(DialogShowListener(this, 0))
            dialog.show()
        }
        getViewModel4().errorEvent.observe(viewHolder.asLifecycleOwner()) {
            val context = binding.root.context
            // The event's limit value is formatted into the description string.
            val message = binding.root.resources.getString(R.string.bs_illegal_service_limit_description, it.limit)
            val positiveText = binding.root.resources.getString(R.string.bs_illegal_service_limit_button_positive)
            val negativeText = binding.root.resources.getString(R.string.bs_illegal_service_limit_button_negative)

            // The negative button calls hideProgress, while both the positive button and dismissal
            // call hideEmptyState.
            AlertBottomSheetDialog.Builder(context = context, message = message, positiveText = positiveText, negativeText = negativeText,
                onNegativeClick = { getViewModel4().hideProgress() },
                onPositiveClick = { getViewModel4().hideEmptyState() },
                onDismissClick = { getViewModel4().hideEmptyState() },
                cancellable = true
            ).build().show()
        }
        getViewModel4().navigateEvent.observe(viewHolder.asLifecycleOwner()) {
            // Shows only a message and a negative button label; no click handlers are passed.
            AlertBottomSheetDialog.Builder(
                context = binding.root.context,
                message = binding.root.resources.getString(R.string.bs_autoresponse_limit_title, it.limit),
                negativeText = binding.root.resources.getString(R.string.bs_autoresponse_limit_action)
            )
                .build().show()
        }
        // While the flag is true the switch's progress bar shows and the switch itself is
        // disabled, so it cannot be toggled during that state.
        getViewModel4().titleState.observe(viewHolder.asLifecycleOwner()) {
            binding.switchItem.pbAutoresponse.isVisible = it
            binding.switchItem.switchView.isEnabled = !it
        }
        // Overrides the initial switch state and subtitle set at the end of bind whenever a new
        // value arrives.
        getViewModel4().searchState.observe(viewHolder.asLifecycleOwner()) { isChecked ->
            binding.switchItem.switchView.isChecked = isChecked
            updateStatusText(binding, isChecked)
        }
        // Forwards the emitted resume id to the owner's primary callback; refreshEvent below does
        // the same for the secondary one.
        getViewModel4().closeEvent.observe(viewHolder.asLifecycleOwner()) {
            onPrimaryAction(it)
        }
        getViewModel4().refreshEvent.observe(viewHolder.asLifecycleOwner()) {
            onSecondaryAction(it)
        }

        getViewModel4().subtitleState.observe(viewHolder.asLifecycleOwner()) {
            val resumeRequiredFields = it.fields
            // A non-null description selects the progress layout: divider shown, second tag
            // hidden. With null description nothing else in this block runs.
            val isProgress = (it.description != null)
            binding.tags.divider.isVisible = isProgress
            binding.tags.secondTag.isVisible = !isProgress
            if (isProgress) {
                it.description?.let { description ->
                    binding.tags.firstTag.setText(description)
                }
                val progressIndicatorCircle = binding.tags.progressView
                // The circle is first set to progressValue (0 if null) with default sweep
                // disabled, then to it.progress with it enabled, then disabled again; the max of 5
                // is set between these calls.
                progressIndicatorCircle.setDisableDefaultSweep(true)
                progressIndicatorCircle.setProgress(progressValue ?: 0)
                progressIndicatorCircle.setMaxProgress(5)
                progressIndicatorCircle.setDisableDefaultSweep(false)
                progressIndicatorCircle.setProgress(it.progress)
                progressIndicatorCircle.setDisableDefaultSweep(true)
                val context = binding.root
                // Progress below 4 uses the yellow color; 4 and 5 use negative_notice.
                val colorProgressBar = when (it.progress < 4) {
                    true -> context.context.getColor(R.color.resume_progress_yellow)
                    false -> context.context.getColor(R.color.negative_notice)
                }
                val progressText = SpannableString("${it.progress}/${progressIndicatorCircle.maxProgress}")
                val greyColor = progressIndicatorCircle.context.getColor(R.color.grey_a)
                // Example for progress 3: text "3/5", the first char takes the progress color and
                // chars 1 to 5 turn grey. For progress 5: "5/5" and the whole text takes the
                // progress color with no grey span.
                val rangeProgress = if (it.progress == progressIndicatorCircle.maxProgress) progressText.length else 1
                val flag = if (it.progress == progressIndicatorCircle.maxProgress) Spanned.SPAN_INCLUSIVE_INCLUSIVE else Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                progressText.setSpan(ForegroundColorSpan(colorProgressBar), 0, rangeProgress, flag)
                if (it.progress != progressIndicatorCircle.maxProgress) {
                    progressText.setSpan(ForegroundColorSpan(greyColor), 1, progressText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                val fontText = progressIndicatorCircle.context.getString(R.string.font_medium)
                val typeTypeFace = Typeface.create(fontText, Typeface.BOLD)
                // The bold medium typeface spans the whole text on top of the color spans.
                progressText.setSpan(CustomTypefaceSpan(fontText, typeTypeFace), 0, progressText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                progressIndicatorCircle.setText(progressText)
                progressIndicatorCircle.setProgressColor(colorProgressBar)
                val isEmptyList = resumeRequiredFields.isEmpty()

                if (!isEmptyList) {
                    // Old tags are removed first so a rebind does not add a second set.
                    binding.tags.tagsContainer.removeAllViews()
                    val marginHorizontal = binding.tags.tagsContainer.resources.getDimensionPixelSize(R.dimen.tag_margin_horizontal)
                    val marginVertical = binding.tags.tagsContainer.resources.getDimensionPixelSize(R.dimen.tag_margin_vertical)
                    val tagHeight = binding.tags.tagsContainer.resources.getDimensionPixelSize(R.dimen.tag_min_height)
                    val tagWidth = binding.tags.tagsContainer.resources.getDimensionPixelSize(R.dimen.tag_min_width)

                    resumeRequiredFields.forEachIndexed { i, field ->
                        val fieldTagBinding = FieldTagBinding.inflate(
                            LayoutInflater.from(binding.tags.tagsContainer.context),
                            null,
                            false
                        )
                        val tagView = fieldTagBinding.root
                        fieldTagBinding.tagTitle.setText(field.nameRes)
                        // Each tag click listener receives this row and its own field.
                        tagView.setOnClickListener(FragmentClickListener(this, field, 0))

                        val lp = LinearLayoutCompat.LayoutParams(tagWidth, tagHeight)
                        // Example for three fields: tag 0 gets marginHorizontal at its start, tags
                        // 1 and 2 get marginVertical at their start, and tag 2 also gets
                        // marginHorizontal at its end.
                        lp.marginStart = when (i == 0) {
                            true -> marginHorizontal
                            false -> marginVertical
                        }
                        when (i == (resumeRequiredFields.size - 1)) {
                            true -> lp.marginEnd = marginHorizontal
                            false -> Unit
                        }
                        tagView.layoutParams = lp

                        (binding.tags.tagsContainer.addView(tagView))
                    }
                }
                // With an empty field list the scroll area and third tag are hidden and the
                // container keeps its previous children.
                binding.tags.scrollView.isVisible = !isEmptyList
                binding.tags.thirdTag.isVisible = !isEmptyList
            }
        }

        val resumeData = resumeInfo.resume
        // Falls back to the no-name title when the resume or its position is null.
        binding.statusText.text = resumeData?.position ?: binding.statusText.resources.getString(R.string.resume_item_title_no_name)
        // A null isDraft counts as not a draft.
        val isDraft = resumeInfo.isDraft == true

        if (isDraft) {
            binding.salaryText.isVisible = false
            binding.placeholderView.isVisible = true
        } else {
            binding.salaryText.isVisible = true
            binding.placeholderView.isVisible = false
            // A salary of 0 or less, or a null one, yields null and shows the hidden-salary text.
            val formattedSalary = resumeData?.salaryFrom
                ?.takeIf { it > 0 }
                ?.let { numberFormat.format(it) }

            when {
                formattedSalary.isNullOrEmpty() -> binding.salaryText.text =
                    binding.salaryText.resources.getString(R.string.resume_item_salary_hidden)
                else -> binding.salaryText.text =
                    "${binding.salaryText.resources.getString(R.string.resume_item_salary)} $formattedSalary${'\u00a0'}${resumeData?.currencySign}"
            }
        }

        // Loads the medium photo URL, falling back to the original URL, with the rating
        // placeholder.
        Glide.with(binding.iconView)
            .load(resumeData?.photo?.urlMedium ?: resumeData?.photo?.urlOriginal)
            .e()
            .q(R.drawable.areas_rating_placeholder)
            .into(binding.iconView)

        when {
            isDraft -> binding.dateView.isVisible = false
            // Unpublished resumes show fixed text instead of a date; drafts hide the date view.
            resumeData?.published == false -> binding.dateView.text = binding.dateView.resources.getString(R.string.resume_item_no_published)
            else -> {
                val dateView = binding.dateView
                val formattedDate = resumeData?.updateDate ?: ""
                // If parsing gives null, the when below yields null and setTextOrHide gets null.
                val parsedDate = parseDateWithDefaultPattern(formattedDate)
                val moscowDate = parsedDate?.toCalendar()
                val moscowCalendar = Calendar.getInstance()
                val updateDateResultText = when {
                    parsedDate == null || moscowDate == null -> null
                    // Both year and day of year must match the current calendar for the today
                    // pattern to be used; any other date uses the general update-date pattern.
                    moscowDate.isSameYear(moscowCalendar) && moscowDate.isSameDayOfYear(moscowCalendar) -> {
                        val todayText = dateView.resources.getString(R.string.saved_search_saved_today)
                        parsedDate.formatWithPattern(todayText)
                    }
                    else -> {
                        val dateText = dateView.resources.getString(R.string.update_date_text)
                        parsedDate.formatWithPattern(dateText)
                    }
                }
                dateView.setTextOrHide(updateDateResultText)
            }
        }

        // The counter group is hidden for drafts; counters are still filled.
        binding.group.isVisible = !isDraft
        // See setCounterText: new counts above 0 are appended as a colored "+n".
        binding.viewsCounter.setCounterText(resumeInfo.countViews, resumeInfo.countViewsNew)
        binding.feedbacksCounter.setCounterText(resumeInfo.countFeedbacks, resumeInfo.countFeedbacksNew)
        binding.vacanciesCounter.setCounterText(resumeInfo.countVacancies, resumeInfo.countVacanciesNew)

        binding.firstLayout.setOnClickListener(ClickAdapter(this, 3))
        binding.thirdLayout.setOnClickListener(SwitchClickListener(this, 7))
        binding.secondLayout.setOnClickListener(ClickListener(this, 6))
        binding.root.setOnClickListener(ClickDispatcher4(this, 6))
        val invoke: () -> Unit
        when {
            // The checks run in order: draft or the fixed position text → continue filling;
            // otherwise unpublished → activate; otherwise deactivate. All three use the same
            // button style.
            isDraft || resumeData?.position == "Должность не указана" -> {
                binding.button.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                binding.button.setText(binding.button.resources.getString(R.string.resume_item_button_continue_filling))
                invoke = { getViewModel4().onBackPressed() }
            }
            resumeData?.published == false -> {
                binding.button.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                binding.button.setText(binding.button.resources.getString(R.string.resume_item_button_activate))
                invoke = { getViewModel4().onResume() }
            }
            else -> {
                binding.button.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                binding.button.setText(binding.button.resources.getString(R.string.resume_item_button_deactivate))
                invoke = { getViewModel4().onStop() }
            }
        }
        // The chosen lambda is fixed at bind time, so a later change in resumeInfo takes effect
        // only on the next bind.
        binding.button.setOnClickListener(ViewClickListener(binding.button, invoke))

        with(binding.switchItem) {
            // The switch content is hidden for drafts, for the fixed position text and for BLOCKED
            // moderation.
            val switchVisibility = isDraft || resumeData?.position == "Должность не указана" || resumeData?.moderatorStatus == DataModeratorStatus.BLOCKED
            content.isVisible = !switchVisibility
            titleView.setOnClickListener(ClickDispatcher(this@ItemProfileResumeRows, 3))
            switchView.setOnCheckedChangeListener(CheckedChangeListener(this@ItemProfileResumeRows, 0))
            // A null autoresponse flag counts as off; searchState may replace this value later.
            val isEnable = resumeData?.isEnabledAutoresponse ?: false
            updateStatusText(binding, isEnable)
            valueView.setText(
                when (isEnable) {
                    true -> R.string.item_profile_btn_enabled
                    else -> R.string.item_profile_btn_disable
                }
            )
        }
    }

    /**
     * Builds the autoresponse subtitle from isEnable, moderation status and autoresponseInfo, and
     * passes it to setTextOrHide.
     */
    private fun updateStatusText(binding: ItemProfileResumeBinding, isEnable: Boolean) {
        val subtitleView = binding.switchItem.subtitleView
        val result: String? = when (isEnable) {
            false -> subtitleView.resources.getString(R.string.autoresponse_subtitle_hidden)
            else -> when (resumeInfo.resume?.moderatorStatus) {
                DataModeratorStatus.PENDING -> subtitleView.resources.getString(R.string.autoresponse_subtitle_on_moderation)
                else -> {
                    val autoresponseInfo = resumeInfo.autoresponseInfo
                    val createdAt = autoresponseInfo?.createdAt
                    val leftDays = autoresponseInfo?.leftDays

                    when {
                        // Missing createdAt or leftDays gives the generic continue text.
                        createdAt == null || leftDays == null -> subtitleView.resources.getString(R.string.autoresponse_subtitle_continue)
                        leftDays >= 0 -> {
                            // The deactivation date is today plus leftDays; for leftDays 3 it is
                            // three calendar days ahead, formatted with the resource pattern.
                            val deactivationDate =
                                Date().toCalendar()
                                    .apply {
                                        add(Calendar.DAY_OF_MONTH, leftDays)
                                    }
                                    .time.formatDate(subtitleView.resources.getString(R.string.autoresponse_deactivation_date_pattern))

                            val leftDaysText = when (leftDays) {
                                // Zero days uses a separate last-day string instead of the plural
                                // form.
                                0 -> subtitleView.resources.getString(R.string.autoresponse_subtitle_left_days_last_day)
                                else -> subtitleView.resources.getQuantityString(R.plurals.autoresponse_subtitle_left_days, leftDays, leftDays)
                            }

                            "$deactivationDate $leftDaysText"
                        }
                        else -> {
                            // A negative leftDays yields null, which is passed to setTextOrHide.
                            null
                        }
                    }
                }
            }
        }
        subtitleView.setTextOrHide(result)
    }

    companion object {
        /**
         * Shared by all rows: groups thousands and keeps at most one fractional digit, with the
         * decimal separator set to char code 160 on the current locale's symbols.
         */
        private val numberFormat = DecimalFormat("###,###.#", DecimalFormatSymbols(currentLocale()).apply { decimalSeparator = 160.toChar() })

        private fun AppCompatTextView.setCounterText(mainCount: Int, retryCount: Int) {
            // Example: mainCount 12, retryCount 3 gives "12 +3" with the color span on indices 3
            // to 5; with retryCount 0 or less only "12" is shown.
            val spannableBuilder = SpannableStringBuilder(mainCount.toString())

            if (retryCount > 0) {
                val retryText = "+$retryCount"
                // The span bounds are computed after both appends, because the append chain runs
                // before setSpan's arguments are evaluated.
                spannableBuilder.append(" ")
                    .append(retryText)
                    .setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.negative_notice)), spannableBuilder.length - retryText.length, spannableBuilder.length, 0)
            }
            // SPANNABLE buffer type keeps the color span on the text view.
            this.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    override fun getLayoutRes() = R.layout.item_profile_resume

    /**
     * Compares only ids, while isContentSame compares whole ResumeInfo values.
     */
    override fun isItemSame(other: ListItem<*>): Boolean = other is ItemProfileResumeRows && other.resumeInfo.id == resumeInfo.id

    /**
     * Only resumeInfo equality is checked; progressValue and the two callbacks do not affect it.
     */
    override fun isContentSame(other: ListItem<*>): Boolean = other is ItemProfileResumeRows && other.resumeInfo == resumeInfo

    override fun unbind(viewHolder: ItemHolder) {
        // Clears the switch listener so later isChecked changes on this recycled view do not reach
        // this row's listener.
        binding.switchItem.switchView.setOnCheckedChangeListener(null)
        // Cleared before super.unbind so no circle reference stays after unbinding.
        progressView = null
        super.unbind(viewHolder)
    }
}
