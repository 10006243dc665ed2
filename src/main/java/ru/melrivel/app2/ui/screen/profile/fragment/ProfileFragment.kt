/*
 * Shows the user's profile: full name, birth date, the first email and phone, an avatar, and a
 * list of short CV cards whose buttons open responses, views or suitable vacancies, or refresh a
 * CV. The view model is resolved through Koin with the fragment as a parameter. Its LiveData
 * streams are observed twice: in onCreate against the fragment's lifecycle, and in onViewCreated
 * against the view's lifecycle, each time through observer objects that receive the fragment
 * itself. loadData runs in onCreate, after the first observers are attached. Every onStart sends a
 * Profile message to the bottom view bus, and an auth stream pops back to
 * profileUnauthorizedFragment when it emits null.
 */
package ru.melrivel.app2.ui.screen.profile.fragment

import callbacks.CreateCvClickListener
import callbacks.DataObserver
import callbacks.DialogObserver
import callbacks.ItemRespondClickListener
import callbacks.StateObserver
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import errors.ApiErrorObserver
import buttons.ConfirmButtonClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentProfileBinding
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentArgs
import ru.melrivel.app2.ui.screen.profile.item.ItemProfileResume
import dialogs.InfoObserver
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileFragment : BaseVMFragment<ProfileFragmentViewModel, FragmentProfileBinding>() {

    /**
     * Both injections are lazy Koin lookups, resolved on first access rather than at construction.
     */
    private val bottomViewBus by inject<BottomViewBus>()
    private val authData by inject<GetAuthDataUseCase>()
    /**
     * Created with the fragment, not the view, so it keeps its items across a view rebuild and is
     * reattached to the RecyclerView in onViewCreated.
     */
    private val cvAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Assigned only in onViewCreated when a context exists, so it stays null until then.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Always false, so this screen is never counted toward the rating prompt.
     */
    override val increaseScreenCountForRating: Boolean
        get() = false

    /**
     * parametersOf(this) passes the fragment into the view model's Koin definition, and
     * stateViewModel backs it with saved state.
     */
    override val viewModel: ProfileFragmentViewModel by stateViewModel<ProfileFragmentViewModelImpl>(
        parameters = { parametersOf(this) }
    )

    /**
     * Set by showProfile: true whenever a non-empty avatar URL was handed to Glide, even if that
     * load later fails and falls back to ic_ava.
     */
    internal var hasAvatar: Boolean = false

    override val layoutId: Int = R.layout.fragment_profile

    override val binding: FragmentProfileBinding by viewBindingFragment { FragmentProfileBinding.bind(it) }

    /**
     * Each card gets its own lambdas bound to that entry. Note that onCountClick receives whatever
     * value the item passes back, which onUpdateCv treats as an Int? id.
     */
    fun showCvs(data:List<DataShortCvInfo>) {
        val items = data.map {
            ItemProfileResume(
                dataResume = it,
                onItemClick = {viewModel.onCvClicked(it)},
                onFeedbackClick = { onRespondsClicked(it) },
                onViewsClick = { onViewsClicked(it) },
                onVacanciesClick = { onVacanciesClicked(it) },
                onCountClick = { onUpdateCv(it) },
            )
        }
        // On an empty list the adapter is not updated, so the previous items stay in it but are
        // hidden behind layoutNoCvs.
        if (items.isNotEmpty()){
            cvAdapter.update(items)
            binding.nestedScrollViewCvs.show()
            binding.layoutCvs.show()
            binding.layoutNoCvs.gone()
        }
        else{
            binding.nestedScrollViewCvs.gone()
            binding.layoutCvs.gone()
            binding.layoutNoCvs.show()
        }
    }

    fun showProgress(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    /**
     * A null profile leaves whatever the views already show.
     */
    fun showProfile(data: DataProfile?) {
        data ?: return
        // Null and empty parts are dropped before joining, so surname "A", name "B" and an empty
        // secondName give "A B" with no double space.
        binding.personFullName.text = listOfNotNull(
            data.surname,
            data.name,
            data.secondName
        ).filter { it.isNotEmpty() }.joinToString(" ")

        // The "dd MMMM yyyy" pattern uses the full month name in the device locale, for example
        // "05 March 1990" in English.
        data.birthDate?.let { date ->
            binding.birthDate.text =
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date.time)
            binding.birthDate.visibility = View.VISIBLE
            binding.birthIcon.visibility = View.VISIBLE
        } ?: run {
            binding.birthDate.visibility = View.GONE
            binding.birthIcon.visibility = View.GONE
        }

        // A missing email collapses its row with GONE, while a missing phone uses INVISIBLE below
        // and keeps its space in the layout.
        if (data.emailList.isNullOrEmpty()) {
            binding.mailTxt.visibility = View.GONE
            binding.imgMail.visibility = View.GONE
        } else {
            binding.mailTxt.text = data.emailList?.firstOrNull()?.email
            binding.mailTxt.visibility = View.VISIBLE
            binding.imgMail.visibility = View.VISIBLE
        }

        if (data.phoneList.isNullOrEmpty()) {
            binding.phoneTxt.visibility = View.INVISIBLE
            binding.imgPhone.visibility = View.INVISIBLE
        } else {
            binding.phoneTxt.text = data.phoneList?.firstOrNull()?.fullNumber
            binding.phoneTxt.visibility = View.VISIBLE
            binding.imgPhone.visibility = View.VISIBLE
        }

        // The context check guards requireContext, which throws when the fragment is detached.
        if (!data.avatar.isNullOrEmpty() && context != null) {
            hasAvatar = true
            Glide.with(requireContext())
                .load(data.avatar)
                .error(R.drawable.ic_ava)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileAvatar)

        } else {
            hasAvatar = false
            binding.profileAvatar.setImageResource(R.drawable.ic_ava)
        }
    }

    /**
     * The id may be null and is passed to the view model unchanged.
     */
    private fun onUpdateCv(id: Int?) {
        analyticWrapper.logEventFirebaseYandex("tapResume_refresh")
        viewModel.updateCvById(id)
    }

    /**
     * The analytics event is logged even when the CV has no id. In that case no navigation
     * happens.
     */
    private fun onRespondsClicked(data: DataShortCvInfo) {
        analyticWrapper.logEventFirebaseYandex("tapResponses_resumeSnippet")
        data.id?.let { id ->
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToRespondsFragment(
                    id.toInt()
                )
            )
        }
    }

    private fun onViewsClicked(data: DataShortCvInfo) {
        analyticWrapper.logEventFirebaseYandex("tapViews_resumeSnippet")
        data.id?.let { id ->
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToCvViewsFragment(id.toInt())
            )
        }
    }

    /**
     * This navigates by raw action id with a hand-built args bundle, unlike the two handlers
     * above, which use ProfileFragmentDirections.
     */
    private fun onVacanciesClicked(data: DataShortCvInfo) {
        analyticWrapper.logEventFirebaseYandex("tapVacancies_resumeSnippet")
        data.id?.let { id ->
            findNavController().safeNavigate(
                R.id.action_profileFragment_to_suitableResult,
                SuitableResultListFragmentArgs(id.toInt()).toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Observers registered with `this` live until the fragment is destroyed, and they are not
        // removed when the view is torn down.
        viewModel.profileData.observe(this, DataObserver(this, 1))
        viewModel.cvsData.observe(this, StateObserver(this, 1))
        viewModel.isLoading().observe(this, DialogObserver(this, 1))
        // Runs once per fragment instance, not on every view creation.
        viewModel.loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile, menu)
    }

    /**
     * The result of super is always returned, so selecting settings is not reported as consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            viewModel.onSettingClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including a return from screens reached through the CV cards.
        bottomViewBus.sendMessage(NavigationMessage.Profile())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is created with each view, replacing the one from any earlier view.
        if (context != null) dialog = BottomSheetDialog(requireContext())
        // These observers are tied to viewLifecycleOwner, so they are dropped at onDestroyView and
        // re-added on the next view without duplicates.
        viewModel.profileData.observe(viewLifecycleOwner, ApiErrorObserver(this))
        viewModel.cvsData.observe(viewLifecycleOwner, DataObserver(this, 0))
        viewModel.isLoading().observe(viewLifecycleOwner, StateObserver(this, 0))
        viewModel.showCompleteResumeDialog.observe(viewLifecycleOwner, DialogObserver(this, 0))
        viewModel.showErrorConvertEvleRenDialog.observe(viewLifecycleOwner, InfoObserver(this))
        binding.addResumeInfoTxt.text =
            Html.fromHtml(getString(R.string.add_resume_in_profile_txt))
        binding.layoutNoCvs.setOnClickListener(ConfirmButtonClickListener(this))
        // The button is looked up by id from the root view rather than through a binding field.
        binding.root.findViewById<View>(R.id.button_create_cv)
            .setOnClickListener(CreateCvClickListener(this, 0))
        binding.recyclerResume.adapter = cvAdapter
        // Shows the placeholder until showProfile supplies an avatar.
        binding.profileAvatar.setImageResource(R.drawable.ic_ava)
        binding.profileAvatar.setOnClickListener(ItemRespondClickListener(this))
        // Signed out (the account deleted too): the tab goes back to its signed-out screen
        authData().observe(viewLifecycleOwner) { if (it == null) findNavController().popBackStack(R.id.profileUnauthorizedFragment, false) }
    }
}
