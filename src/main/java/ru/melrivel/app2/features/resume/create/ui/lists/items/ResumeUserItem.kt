package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import extensions.bindOrHideIfNoText
import formatters.convertPositionNameForTitle
import optionals.valueOrNull
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModelImpl
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeUserBinding
import com.xwray.groupie.GroupieViewHolder as ItemViewHolder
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

    /**
     * Texts are bound at once from the constructor values, then rebound whenever the view model
     * reports user data.
     */
    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        ItemResumeUserBinding.bind(holder.itemView).apply {
            bindTexts(this)
            // A null position name is passed on as an empty string.
            positionView.setOnClickListener { onPositionClick.invoke(positionName.orEmpty()) }
            viewModel.image.observe(
                getLifecycleOwner(holder),
                { optionalImage ->
                    val image = optionalImage.valueOrNull()
                    // A null image url still loads, leaving the avatar placeholder in place.
                    Glide.with(userImageView)
                        .load(image?.url)
                        .circleCrop()
                        .placeholder(R.drawable.ic_resume_avatar_placeholder)
                        .into(userImageView)

                    // Clicks do nothing until an image is present; listeners are replaced on every
                    // emission.
                    editImageButton.setOnClickListener { image?.let { onImageClick.invoke(it) } }
                    userImageView.setOnClickListener { image?.let { onImageClick.invoke(it) } }
                }
            )

            viewModel.usedData.observe(
                getLifecycleOwner(holder),
                { usedData ->
                    val data = usedData.valueOrNull()
                    // Overwrites the constructor values, so a null payload clears both the name
                    // and the position.
                    userName = data?.userName
                    positionName = data?.userPositionName
                    bindTexts(this)
                }
            )
        }
    }

    fun bindTexts(binding: ItemResumeUserBinding) = with(binding) {
        // Without a position the resume_no_position string is shown instead; the name view is
        // hidden when there is no name text.
        positionView.text = positionName?.convertPositionNameForTitle() ?: positionView.resources.getString(R.string.resume_no_position)
        userNameView.bindOrHideIfNoText(userName)
    }

    @LayoutRes
    override val layoutId: Int
        get() = R.layout.item_resume_user

    private val viewModel: ResumeUserItemViewModel by viewModel<ResumeUserItemViewModelImpl>()
}
