/*
 * Full-screen photo viewer that runs shared-element transitions. Glide loads photoUrl into a
 * PhotoView and shows previewUrl as a thumbnail while it waits. The enter transition is postponed
 * until Glide reports either success or failure, or until 500 ms pass, whichever comes first.
 * After the enter transition ends or is cancelled, a listener makes the PhotoView redraw.
 */
package ru.melrivel.app2.components.photoviewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import ru.melrivel.app2.components.photoviewer.PhotoViewFragmentArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import ru.melrivel.app2.components.photoviewer.databinding.FragmentPhotoViewBinding
import transition.TransitionBuilder
import java.util.concurrent.TimeUnit

class PhotoViewFragment : Fragment() {

    /**
     * Supplies photoUrl and previewUrl from the navigation arguments.
     */
    private val navArgs: PhotoViewFragmentArgs by navArgs()

    class GlideLoadListener(private val callback: (Boolean) -> Unit) : RequestListener<Drawable> {

        // Returning false lets Glide go on and set the drawable on the PhotoView.
        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            callback(true)
            return false
        }

        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            callback(false)
            return true
        }
    }

    /**
     * Posts a PhotoView redraw for the next animation frame once the transition has stopped.
     */
    class PhotoInvalidateListener(private val photoView: PhotoView) : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            photoView.postInvalidateOnAnimation()
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {
            photoView.postInvalidateOnAnimation()
        }

        override fun onTransitionStart(transition: Transition) {
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
           val binding = FragmentPhotoViewBinding.inflate(inflater, container, false)
        // toolbar menu clicks are handled by this fragment
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        Glide.with(requireContext())
            .load(navArgs.photoUrl)
            .thumbnail(Glide.with(requireContext()).load(navArgs.previewUrl))
            .listener(GlideLoadListener {
                // The success flag is ignored, so the transition starts whether the load worked or
                // failed.
                startPostponedEnterTransition()
            })
            .into(binding.photoView)
        // This timeout starts the transition even if Glide never calls back.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
        // Only the enter transition gets the redraw listener. The return transition is built
        // separately without it.
        sharedElementEnterTransition = TransitionBuilder(requireContext()).build().addListener(PhotoInvalidateListener(binding.photoView))
        sharedElementReturnTransition = TransitionBuilder(requireContext()).build()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

}
