/*
 * Binds one resume card in the profile list. The card shows the position, the salary or a
 * placeholder, the avatar, and either the update date or a hidden state. It also has an action
 * button and an autoresponse switch with a title and a description. Subclasses supply the concrete
 * views through abstract properties and hooks. bind calls initItemView first, then observes the
 * lazily created view model's LiveData, fills the views from dataResume, calls setupViews and
 * wires listeners back to the view model. An A/B setting read at construction chooses between two
 * sets of autoresponse strings throughout.
 */
package ru.melrivel.app2.features.profile.ui.items

import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.play.core.appupdate.d_2
import dates.DateUtils
import extensions.setTextOrGone
import profileresume.ItemProfileResumeViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.ResumeInfo
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.profile.presentation.items.ItemProfileResumeViewModelImpl
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAutoresponseRename
import com.xwray.groupie.GroupieViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

abstract class BaseItemProfileResume(
    protected val dataResume: ResumeInfo,
    private val onPrimaryText: (String) -> Unit,
    private val onSecondaryText: (String) -> Unit,
) : BaseVMItem<ItemProfileResumeViewModel>(
    id = dataResume.id
), KoinComponent {

    /**
     * Read once when the item is constructed, so a setting change takes effect only for items
     * created afterwards. It selects the "assistant" string variants in the dialog, title and
     * description.
     */
    private val autoresponseRenamed: Boolean =
        inject<AbTestSetting>().value.androidAutoresponseRename == AndroidAutoresponseRename.ENABLED

    abstract fun initItemView(itemView: View)
    abstract val rootContainer: ConstraintLayout
    abstract fun setupViews()
    abstract fun prepareResumeUpdate()
    abstract val avatarView: AppCompatImageView
    abstract val salaryView: AppCompatTextView
    abstract val contentPlaceholder: AppCompatTextView
    abstract val positionView: AppCompatTextView
    abstract val updateDateView: AppCompatTextView
    abstract val publishContainer: ConstraintLayout
    abstract val actionButton: ActionButton
    abstract val helpButton: TextView
    abstract val autoresponseTitleView: TextView
    abstract val autoresponseDescriptionView: TextView
    abstract val autoresponseSwitch: SwitchMaterial
    abstract val progressBar: ProgressBar

    /**
     * Passed to the view model with dataResume as its construction parameters.
     */
    private val scopeName: String = "ProfileVC"

    /**
     * Created on first access, which happens in bind. It is not touched in the constructor.
     */
    private val viewModel: ItemProfileResumeViewModel by lazy {
        scope.getViewModel<ItemProfileResumeViewModelImpl>(
            owner = { ViewModelOwner(viewModelStore) },
        ) {
            parametersOf(dataResume, scopeName)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        // Runs before any abstract view property is read, so an implementation can resolve those
        // views from this holder's itemView.
        initItemView(viewHolder.itemView)

        // Each observer is tied to the owner returned by getLifecycleOwner for this holder.
        viewModel
            .isActionLoading()
            .observe(getLifecycleOwner(viewHolder)) { isLoading ->
                if (isLoading) {
                    actionButton.showProgress()
                } else {
                    actionButton.hideProgress()
                }
            }

        viewModel
            .disableAutoresponseDialogEvent()
            .observe(getLifecycleOwner(viewHolder)) {
                // A new dialog is built for every event delivered by
                // disableAutoresponseDialogEvent. It uses the card's context.
                val builder = AlertDialog.Builder(rootContainer.context)
                val dialog = builder
                    .setTitle(
                        if (autoresponseRenamed) {
                            R.string.profile_autoresponse_assistant_cancel_dialog_title
                        } else {
                            R.string.profile_autoresponse_cancel_dialog_title
                        }
                    )
                    .setMessage(
                        if (autoresponseRenamed) {
                            R.string.profile_autoresponse_assistant_cancel_dialog_description
                        } else {
                            R.string.profile_autoresponse_cancel_dialog_description
                        }
                    )
                    .setNegativeButton(
                        R.string.profile_autoresponse_cancel_button,
                    ) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.reloadData()
                    }
                    .setPositiveButton(
                        if (autoresponseRenamed) {
                            R.string.profile_autoresponse_assistant_disable_button
                        } else {
                            R.string.profile_autoresponse_disable_button
                        },
                    ) { _, _ ->
                        viewModel.disableAutoresponse()
                    }
                    .setOnCancelListener {
                        // Cancelling by back press or touching outside reloads the data; the
                        // negative button reloads it itself, since dismiss() does not call the
                        // cancel listener.
                        viewModel.reloadData()
                    }
                    .create()
                // The message view exists only once the dialog is shown, so its text is copied
                // into contentDescription here. Accessibility services then read it.
                dialog.setOnShowListener {
                    val dialogTextView = dialog.findViewById<TextView>(android.R.id.message)
                    dialogTextView?.contentDescription = dialogTextView?.text
                }
                dialog.show()
            }

        viewModel
            .isAutoresponseLoading()
            .observe(getLifecycleOwner(viewHolder)) {
                // While a request runs, the progress bar shows and the switch is disabled to block
                // further toggles.
                progressBar.isVisible = it
                autoresponseSwitch.isEnabled = !it
            }

        viewModel
            .isAutoresponseEnabled()
            .observe(getLifecycleOwner(viewHolder)) { isEnabled ->
                autoresponseSwitch.isChecked = isEnabled
                updateAutoresponseDescription(isEnabled)
                updateAutoresponseTitle(isEnabled)
            }

        viewModel
            .primaryTextEvent()
            .observe(getLifecycleOwner(viewHolder)) { text -> onPrimaryText(text) }

        viewModel
            .secondaryTextEvent()
            .observe(getLifecycleOwner(viewHolder)) { text -> onSecondaryText(text) }

        val resume = dataResume.resume

        positionView.text = resume?.position
            ?: positionView.resources.getString(R.string.resume_profile_no_position)

        // isPublished is nullable, so null counts as unpublished.
        val isPublished = dataResume.isPublished == true

        // Published cards swap the salary line for contentPlaceholder. Only unpublished cards show
        // a salary.
        if (isPublished) {
            salaryView.isVisible = false
            contentPlaceholder.isVisible = true
        } else {
            salaryView.isVisible = true
            contentPlaceholder.isVisible = false

            // A null, zero or negative salary gives null here, and the empty-salary text is shown
            // instead. For example, 150000 formats as "150 000", with a non-breaking space between
            // the groups.
            val salary = resume?.salary?.takeIf { it > 0 }?.let { salaryFormat.format(it) }
            if (!salary.isNullOrEmpty()) {
                // Composed as the "from" label, the formatted amount, a non-breaking space, then
                // the currency.
                salaryView.text = "${salaryView.resources.getString(R.string.resume_profile_salary_from)} $salary\u00A0${resume?.currency}"
            } else {
                salaryView.text = salaryView.resources.getString(R.string.resume_empty_salary_in_profile)
            }
        }

        Glide.with(avatarView)
            .load(resume?.photo?.previewUrl ?: resume?.photo?.url)
            .b()
            .placeholder(R.drawable.ic_resume_avatar_placeholder)
            .into(avatarView)

        // The branches are checked in order: published hides the date, a resume explicitly not
        // visible shows the hidden text, and anything else shows the formatted update date.
        when {
            isPublished -> {
                updateDateView.isVisible = false
            }
            resume?.isVisible == false -> { // Hidden
                updateDateView.isVisible = true
                updateDateView.text = updateDateView.resources.getString(R.string.resume_not_visible)
            }
            else -> {
                // A missing or unparsable updateDate leaves resumeCalendar null. The first branch
                // below then yields null text.
                val resumeDate = DateUtils.parse(resume?.updateDate ?: "")
                val resumeCalendar = resumeDate?.let {
                    d_2.o(it)
                }
                val now = Calendar.getInstance()

                when {
                    resumeCalendar == null -> {
                        null
                    }
                    // When both d_2 checks pass, the "this year" pattern is used. Otherwise the
                    // "past year" pattern is used, with the same parsed date.
                    d_2.E(resumeCalendar, now) && d_2.D(resumeCalendar, now) -> { // This year
                        d_2.x(
                            resumeDate,
                            updateDateView.resources.getString(R.string.resume_update_date_this_year_pattern),
                        )
                    }
                    else -> { // Past year
                        d_2.x(
                            resumeDate,
                            updateDateView.resources.getString(R.string.resume_update_date_past_year_pattern),
                        )
                    }
                }.let {
                    // The text is null whenever the date could not be parsed.
                    updateDateView.setTextOrGone(it)
                }
            }
        }

        // This hook runs after the shared fields are filled. Any click or checked-change listener
        // it sets on rootContainer, actionButton, helpButton or autoresponseSwitch is replaced by
        // the assignments below.
        setupViews()

        rootContainer.setOnClickListener {
            viewModel.onResumeClick()
        }

        // This only feeds the publishContainer visibility below.
        val canEditResume =
            !isPublished && resume?.position != DEFAULT_POSITION_NAME

        val onButtonClick: () -> Unit
        // The button has three modes. For an unpublished resume whose position differs from
        // DEFAULT_POSITION_NAME, a hidden resume gets "publish" and a visible one gets "update".
        // Every other resume gets "edit".
        if (!isPublished && resume?.position != DEFAULT_POSITION_NAME) {
            if (resume?.isVisible == false) {
                actionButton.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                actionButton.setText(actionButton.resources.getString(R.string.resume_profile_publish_resume_action))
                onButtonClick = {
                    viewModel.onPublishResumeClick()
                }
            } else {
                actionButton.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                // Called only in the update branch, before the button text is set.
                prepareResumeUpdate()
                actionButton.setText(actionButton.resources.getString(R.string.resume_profile_update_resume_action))
                onButtonClick = {
                    viewModel.onUpdateResumeClick()
                }
            }
        } else {
            actionButton.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
            actionButton.setText(actionButton.resources.getString(R.string.resume_profile_edit_resume_action))
            onButtonClick = {
                viewModel.onEditResumeClick()
            }
        }
        actionButton.setOnClickListener { onButtonClick() }

        // Shown only for unpublished, editable resumes that the moderator has not BLOCKED.
        publishContainer.isVisible = !isPublished &&
            canEditResume &&
            resume?.moderatorStatus != DataModeratorStatus.BLOCKED

        helpButton.setOnClickListener {
            viewModel.onHelpClick()
        }

        autoresponseSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAutoresponseChanged(isChecked)
        }

        // A missing flag counts as disabled. The title and description start from the resume data
        // until the isAutoresponseEnabled observer reports.
        val autoresponseEnabled = resume?.autoresponseEnabled ?: false
        updateAutoresponseDescription(autoresponseEnabled)

        // This makes the same four-way choice as updateAutoresponseTitle. Note that the switch's
        // checked state itself is set only by the observer.
        autoresponseTitleView.setText(
            if (autoresponseEnabled) {
                if (autoresponseRenamed) {
                    R.string.profile_autoresponse_assistant_switch_activated_title
                } else {
                    R.string.profile_autoresponse_switch_activated_title
                }
            } else {
                if (autoresponseRenamed) {
                    R.string.profile_autoresponse_assistant_enable_title
                } else {
                    R.string.profile_autoresponse_enable_title
                }
            }
        )
    }

    /**
     * Picks one of four strings from enabled × autoresponseRenamed. The observer calls it on every
     * state change.
     */
    private fun updateAutoresponseTitle(enabled: Boolean) {
        autoresponseTitleView.setText(
            if (enabled) {
                if (autoresponseRenamed) {
                    R.string.profile_autoresponse_assistant_switch_activated_title
                } else {
                    R.string.profile_autoresponse_switch_activated_title
                }
            } else {
                if (autoresponseRenamed) {
                    R.string.profile_autoresponse_assistant_enable_title
                } else {
                    R.string.profile_autoresponse_enable_title
                }
            }
        )
    }

    /**
     * Disabled shows the generic description. Enabled with a PENDING moderation status shows the
     * pending text. Enabled without a start date or daysLeft shows the undated text. A negative
     * daysLeft gives null. Otherwise the text is an end date followed by a remaining-days suffix.
     */
    private fun updateAutoresponseDescription(enabled: Boolean) {
        autoresponseDescriptionView.setTextOrGone(
            if (enabled) {
                val resume = dataResume.resume
                if (resume?.moderatorStatus == DataModeratorStatus.PENDING) {
                    autoresponseDescriptionView.resources.getString(
                        if (autoresponseRenamed) {
                            R.string.profile_autoresponse_assistant_description_pending
                        } else {
                            R.string.profile_autoresponse_description_pending
                        }
                    )
                } else {
                    val autoresponseInfo = dataResume.autoresponseInfo
                    val autoresponseStart = autoresponseInfo?.startDate
                    val daysLeft = autoresponseInfo?.daysLeft

                    // startDate is checked only for presence. The end date below is counted from
                    // the current date, not from startDate.
                    if (autoresponseStart == null || daysLeft == null) {
                        autoresponseDescriptionView.resources.getString(
                            R.string.profile_autoresponse_enabled_without_date
                        )
                    } else if (daysLeft < 0) {
                        null
                    } else {
                        // Example: with daysLeft 5, the calendar from d_2.o is moved five days
                        // ahead. The text is then that date in the pattern, followed by the plural
                        // for 5. With daysLeft 0, it is today's date followed by the "today end"
                        // text.
                        val calendar = d_2.o(Date())
                        calendar.add(Calendar.DATE, daysLeft)
                        val activeToDate = calendar.time

                        DateUtils.format(
                            activeToDate,
                            autoresponseDescriptionView.resources.getString(
                                R.string.profile_autoresponse_enabled_pattern_date,
                            ),
                        ) + " " + (
                            if (daysLeft == 0) {
                                autoresponseDescriptionView.resources.getString(R.string.profile_autoresponse_today_end)
                            } else {
                                // daysLeft serves both as the plural quantity and as the format
                                // argument.
                                autoresponseDescriptionView.resources.getQuantityString(
                                    R.plurals.profile_autoresponse_left_day_plural,
                                    daysLeft,
                                    daysLeft,
                                )
                            }
                            )
                    }
                }
            } else {
                // Shown whenever autoresponse is off, whatever the moderation status.
                autoresponseDescriptionView.resources.getString(R.string.profile_autoresponse_description)
            }
        )
    }

    companion object {
        /**
         * Compared against resume.position. A matching resume always gets the edit button and
         * never shows publishContainer.
         */
        private const val DEFAULT_POSITION_NAME =
            "\u0414\u043e\u043b\u0436\u043d\u043e\u0441\u0442\u044c \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430"

        /**
         * One instance is shared by all items. The pattern groups digits by three and keeps at
         * most one fraction digit, dropping a zero fraction.
         */
        private val salaryFormat = DecimalFormat(
            /* pattern = */
            "###,###.#",
            /* symbols = */
            DecimalFormatSymbols(d_2.z()).apply {
                // The non-breaking separator keeps a large amount on one line.
                groupingSeparator = '\u00A0'
            },
        )
    }
}
