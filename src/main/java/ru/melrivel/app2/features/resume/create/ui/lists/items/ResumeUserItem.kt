/*
 * Shows the resume owner's header with the name, the position and a round avatar, plus callbacks
 * for tapping the avatar or the position. On bind it first renders the name and position held in
 * its fields. It then observes two view model streams. The image stream reloads the avatar and
 * rewires the image click listeners. The user data stream overwrites both fields and renders the
 * texts again, so the constructor values show only until the view model emits user data.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.components.extensions.capitalize
import kotlin.jvm.optionals.getOrNull
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModelImpl
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeUserBinding
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModel

/**
 * информация о пользователе
 */
class ResumeUserItem(
    var userName: String?,
    var positionName: String?,
    private val onImageClick: (Image) -> Unit,
    private val onPositionClick: (String) -> Unit,
) : BaseVMItem<ResumeUserItemViewModel>() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        ItemResumeUserBinding.bind(holder.itemView).apply {
            bindTexts(this)
            // The listener reads positionName at tap time, so it sees values that the user data
            // observer writes later, and orEmpty keeps the callback argument non-null.
            tvPositionName.setOnClickListener { onPositionClick.invoke(positionName.orEmpty()) }
            itemViewModel.getImage().observe(
                getLifecycleOwner(holder),
                { optionalImage ->
                    val image = optionalImage.getOrNull()
                    Glide.with(ivUserImage)
                        .load(image?.urlOriginal)
                        .circleCrop()
                        .placeholder(R.drawable.ic_resume_avatar_placeholder)
                        .into(ivUserImage)

                    // Both listeners are set again on each emission so that they capture the
                    // current image. When there is no image, taps on either view do nothing.
                    ibEditImage.setOnClickListener { image?.let { onImageClick.invoke(it) } }
                    ivUserImage.setOnClickListener { image?.let { onImageClick.invoke(it) } }
                }
            )

            itemViewModel.getUsedData().observe(
                getLifecycleOwner(holder),
                { usedData ->
                    val data = usedData.getOrNull()
                    // An absent value clears both fields, so the position view falls back to the
                    // resume_no_position text.
                    userName = data?.name
                    positionName = data?.position
                    bindTexts(this)
                }
            )
        }
    }

    fun bindTexts(binding: ItemResumeUserBinding) = with(binding) {
        tvPositionName.text = positionName?.capitalize() ?: tvPositionName.resources.getString(R.string.resume_no_position)
        tvUserName.setTextOrHide(userName)
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_resume_user

    private val itemViewModel: ResumeUserItemViewModel by viewModel<ResumeUserItemViewModelImpl>()

    override fun getViewModel() = itemViewModel

    /** The lifecycle owner that bind gave this holder. */
    private fun getLifecycleOwner(holder: GroupieViewHolder) = lifecycleOwners.getValue(holder.hashCode())
}
