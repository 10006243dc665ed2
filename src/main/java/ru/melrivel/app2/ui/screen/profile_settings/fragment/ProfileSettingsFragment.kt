/*
 * Shows and edits the signed-in user's profile settings: name fields, birth date, phone, email,
 * gender, notification switches and linked social accounts. View-model LiveData streams fill the
 * screen and react to its outcome: the loaded profile, the notification list, a loading flag, an
 * OAuth link, a prepared support mail, logout and save results. The Save menu item reads every
 * field back, and the notification rows kept in the adapter, into one saveSettings call. Clicks on
 * social rows, support and logout go straight to the view model, and phone focus changes swap the
 * input mask.
 */
package ru.melrivel.app2.ui.screen.profile_settings.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_profile_settings.*

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.formatDateTime
import ru.melrivel.app2.components.extension.parseDateFromString
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataSocialNetwork
import ru.melrivel.app2.components.models.social.DataSocialNetwork as ProfileSocialNetwork
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.utils.LogHelper
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.profile_settings.fragment.item.NotificationItem
import ru.melrivel.app2.ui.screen.profile_settings.fragment.item.NotificationItemData

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl

class ProfileSettingsFragment :
    ScreenOpenDetectorFragment<ProfileSettingsFragmentViewModel>() {

    companion object {
        /**
         * Joda-style pattern with a full month name, for example "5 March 1990". It formats the
         * loaded birth date, configures the picker, and is used again to parse the field on save,
         * so all three must agree.
         */
        private const val uiDateFormat = "d MMMM yyyy"
    }

    override val viewModel: ProfileSettingsFragmentViewModel by viewModel<ProfileSettingsFragmentViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's options menu callbacks are not called, and the Save item
        // never appears.
        setHasOptionsMenu(true)
    }

    override val layoutId: Int = R.layout.fragment_profile_settings

    /**
     * Holds one NotificationItem per notification setting. onNotifications replaces its contents
     * as a whole, and the save handler reads its current checked states back.
     */
    val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(listOf())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notification_list.adapter = adapter

        viewModel.profile.observe(this, Observer<DataProfile> {
            onProfileLoaded(it)
        })

        viewModel.isLogOut.observe(this, Observer<Boolean> {
            onLogOut(it)
        })

        viewModel.oAuthLink.observe(this, Observer<String?> {
            it?.let(::onOpenLink)
        })

        // The emitted Boolean is not inspected, so any value marks the activity RESULT_OK and
        // closes it.
        viewModel.isSaved.observe(this, Observer<Boolean> {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        viewModel.notificationSettings.observe(viewLifecycleOwner, Observer<List<NotificationItemData>>{
            onNotifications(it)
        })

        // The pair carries the prepared mail intent and the LogHelper whose file is attached as
        // EXTRA_STREAM through a file Uri before starting. If no app can handle the intent, the
        // failure is logged and an error is shown instead.
        viewModel.mailIntent.observe(this, Observer<Pair<Intent, LogHelper>> { intent_mail ->
            try {
                intent_mail.first.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.fromFile(intent_mail.second.getFile())
                )
                startActivity(intent_mail.first)
            } catch (e: ActivityNotFoundException) {
                Log.e(
                    ProfileSettingsFragment::class.java.simpleName,
                    "sendSupportMessage: ",
                    e
                )
                activity?.displayError(getString(R.string.mail_to_support_absent_mail_app))
            }
        })

        // Content and spinner are mutually exclusive: while loading, the scroll view is removed
        // with gone() and only the progress bar is visible.
        viewModel.isLoading.observe(this, Observer {
            if (it) {
                progressBar_loading.show()
                nestedScrollView_root.gone()
            } else {
                progressBar_loading.gone()
                nestedScrollView_root.show()
            }
        })

        requireView().findViewById<MaskedEditText>(R.id.editText_phone).setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if(hasFocus) { //when the field is focused
                    val phone = requireView().findViewById<MaskedEditText>(R.id.editText_phone).text.toString()
                    var format = Utils.formatPhone(phone) //format phone to default format
                    // For example, if formatPhone returns "+79001234567", the first two characters
                    // are dropped, leaving "9001234567" for the "+7 ###..." mask to display after
                    // its fixed prefix.
                    if (format.startsWith("+7")) {//check if immutable text exist and remove it
                        format = format.substring(2, format.length)
                    }
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).mask = "+7 ### ### ## ##" //set new mask with +7 mutable text
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).setText(format) //set new format to field
                } else { //when field is not focused
                    val phone = requireView().findViewById<MaskedEditText>(R.id.editText_phone).text.toString()
                    val format = Utils.formatPhone(phone) //format phone to default format
                    // Drops the +7 prefix that was added while the field was focused
                    val format_with_no_changes = if (format.length == 2) { //if there is only the prefix, delete it
                        ""
                    } else { //there are only real numbers in field
                        format
                    }
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).mask = "## ### ### ## ##" //set mask without immutable part
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).setText(format_with_no_changes) //clearing prefix and set new changed text
                }
            }
        })

        requireView().findViewById<FrameLayout>(R.id.layout_write_to_support).setOnClickListener {
            // The current connectivity check is evaluated at click time and handed to the view
            // model, which decides what to prepare.
            viewModel.preparingToSendData(isNetworkConnected())
        }

        // Focusing the date field opens the picker preloaded with the field's current trimmed
        // text.
        requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).onFocused {
            showDatePicker(requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).text.toString().trim())
        }

        // The clicked network is identified by the components.models DataSocialNetwork enum.
        // onProfileLoaded matches linked accounts against the separate social-package type
        // imported as ProfileSocialNetwork.
        requireView().findViewById<FrameLayout>(R.id.layout_vk).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.VK)
        }

        requireView().findViewById<FrameLayout>(R.id.layout_ok).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.OK)
        }

        requireView().findViewById<FrameLayout>(R.id.layout_google).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.GOOGLE)
        }

        requireView().findViewById<FrameLayout>(R.id.layout_facebook).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.FACEBOOK)
        }

        requireView().findViewById<FrameLayout>(R.id.layout_yandex).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.YANDEX)
        }

        requireView().findViewById<FrameLayout>(R.id.layout_mail_ru).setOnClickListener {
            viewModel.openSocialAuthorisationPage(DataSocialNetwork.MAILRU)
        }

        requireView().findViewById<MaterialButton>(R.id.button_logout).setOnClickListener {
            viewModel.logoutClicked()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_settings_menu, menu)
    }

    /**
     * Only the Save item triggers work. The result is still whatever the superclass returns, for
     * Save as for any other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            activity?.hideKeyboard()
            // An empty birth-date field is sent as null. Any other text is parsed with
            // uiDateFormat, so it must be in the form the picker writes.
            val date: DateTime? =
                if (requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).text.toString().isNotEmpty())
                    parseDateFromString(uiDateFormat, requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).text.toString().trim())
                else null

            val phone_number = Utils.formatPhone(requireView().findViewById<MaskedEditText>(R.id.editText_phone).text.toString().trim())

            // Maps each notification id to 1 when checked and 0 when not. Rows in the adapter that
            // are not NotificationItem are skipped.
            val notifications: MutableMap<Int, Int> = mutableMapOf()

            adapter.getDataSet().forEach {
                if(it is NotificationItem){
                    notifications[it.getItem().id] = if(it.getItem().isChecked) 1 else 0
                }
            }

            viewModel.saveSettings(
                requireView().findViewById<TextInputEditText>(R.id.editText_name).text.toString().trim(),
                requireView().findViewById<TextInputEditText>(R.id.editText_surname).text.toString().trim(),
                requireView().findViewById<TextInputEditText>(R.id.editText_second_name).text.toString().trim(),
                date,
                phone_number,
                requireView().findViewById<TextInputEditText>(R.id.editText_mail).text.toString().trim(),
                requireView().findViewById<SegmentedControl<*>>(R.id.segmentedControl_gender).lastSelectedAbsolutePosition == 0,
                notifications.toMap()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds every row from the given list. notifyDataSetChanged redraws the whole list after
     * replaceElements.
     */
    private fun onNotifications(notifications: List<NotificationItemData>){

        // An empty list hides the section title, and a non-empty list shows it again.
        if(notifications.isEmpty()){
            user_notifications_title.hide()
        } else {
            user_notifications_title.show()
        }

        adapter.replaceElements(notifications.map {
            NotificationItem(it)
        })

        adapter.notifyDataSetChanged()
    }

    /**
     * Copies profile data into the form. Fields whose source is null or empty, such as the birth
     * date, phone, email and social accounts, keep whatever text they already had.
     */
    private fun onProfileLoaded(dataProfile: DataProfile) {
        with(requireView().findViewById<TextInputEditText>(R.id.editText_name)) {
            this.setText(dataProfile.name)
        }

        with(requireView().findViewById<TextInputEditText>(R.id.editText_surname)) {
            this.setText(dataProfile.surname)
        }

        with(requireView().findViewById<TextInputEditText>(R.id.editText_second_name)) {
            this.setText(dataProfile.secondName)
        }

        dataProfile.birthDate?.let {
            requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).setText(formatDateTime(uiDateFormat,it.time))
        }

        // Only the first phone entry's fullNumber is shown, even when several are present.
        dataProfile.phoneList?.run {
            if (this.isNotEmpty()) {
                requireView().findViewById<MaskedEditText>(R.id.editText_phone).setText(dataProfile.phoneList?.firstOrNull()?.fullNumber)
            }
        }

        dataProfile.emailList?.run {
            if (this.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.editText_mail).setText(
                    this.firstOrNull { it.isMain }?.email ?: this.first().email
                )
            }
        }

        // A null isMale selects segment 1, the same as false.
        requireView().findViewById<SegmentedControl<*>>(R.id.segmentedControl_gender).setSelectedSegment(if (dataProfile.isMale == true) 0 else 1)

        // For each network, the first linked account of that type swaps in the colored icon and
        // shows the account id. Networks without a link keep their layout defaults.
        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.VK
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_vk)!!.setImageResource(R.drawable.ic_social_vk)
            requireView().findViewById<TextView>(R.id.textView_vk_id).setText(it.id)
        }

        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.OK
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_ok)!!.setImageResource(R.drawable.ic_social_ok)
            requireView().findViewById<TextView>(R.id.textView_ok_id).setText(it.id)
        }

        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.GOOGLE
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_google)!!.setImageResource(R.drawable.ic_social_google)
            requireView().findViewById<TextView>(R.id.textView_google_id).setText(it.id)
        }

        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.FACEBOOK
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_facebook)!!.setImageResource(R.drawable.ic_social_fb)
            requireView().findViewById<TextView>(R.id.textView_facebook_id).setText(it.id)
        }

        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.YANDEX
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_yandex)!!.setImageResource(R.drawable.ic_social_yandex)
            requireView().findViewById<TextView>(R.id.textView_yandex_id).setText(it.id)
        }

        dataProfile.socialNets?.firstOrNull {
            it.socialTypeId == ProfileSocialNetwork.MAILRU
        }?.let {
            requireView().findViewById<ImageView>(R.id.imageView_mail_ru)!!.setImageResource(R.drawable.ic_social_mail_ru)
            requireView().findViewById<TextView>(R.id.textView_mail_ru_id).setText(it.id)
        }

        // The version text and number are fixed literals passed into the app_version format
        // string, not read from the package.
        requireView().findViewById<TextView>(R.id.textView_app_version).setText(
            getString(R.string.app_version, "4.9.2", 2020080313)
        )
    }

    /**
     * Only a true value closes the activity; false is ignored.
     */
    private fun onLogOut(state: Boolean) {
        if (state) {
            activity?.finish()
        }
    }

    private fun onOpenLink(url: String) {
        val builder = CustomTabsIntent.Builder()
        // The custom tab's toolbar takes the window background color before the link opens in the
        // hosting activity.
        builder.setToolbarColor(resources.getColor(R.color.windowBackground))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity!!, Uri.parse(url))
    }


    private fun showDatePicker(input: String) {
        // Moves focus off the date field to the parent layout before the dialog opens, so the
        // field is not left focused behind it.
        requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth).clearFocus()
        requireView().findViewById<ConstraintLayout>(R.id.profile_settings_parent).requestFocus()

        activity?.let {
            val dialog = SpinnerDatePickerDialog()
            // The dialog gets the date field itself and uiDateFormat for both input and output.
            // That keeps its text in the form onOptionsItemSelected parses.
            dialog.show(
                it,
                InputOutputDateFormatDataClass(uiDateFormat, uiDateFormat),
                requireView().findViewById<TextInputEditText>(R.id.editText_date_of_birth),
                Locale.getDefault()
            )
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network yields false.
     */
    fun isNetworkConnected(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
