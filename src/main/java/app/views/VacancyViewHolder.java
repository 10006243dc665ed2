/*
 * View binding for one vacancy list item. The constructor receives every view of the item layout
 * but keeps only the container, three action buttons, the badge container, the title and the
 * subtitle. getRoot returns the outer LinearLayout.
 */
package app.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton;

public final class VacancyViewHolder implements ViewBinding {

    public final LinearLayout container;

    public final ActionButton firstButton;

    public final ActionButton secondButton;

    public final ActionButton deleteButton;

    public final FrameLayout badgeContainer;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * Takes 22 views and stores 7 of them: container, firstButton, secondButton, deleteButton,
     * badgeContainer, titleView and subtitleView. Many parameters share a type, so swapped
     * arguments still compile. titleView is the 17th parameter and subtitleView the 22nd, while
     * subtitleTextView (18th) is not stored.
     */
    public VacancyViewHolder(LinearLayout container, ActionButton firstButton,
                             ActionButton secondButton, FavoriteButton thirdButton,
                             ActionButton deleteButton, ConstraintLayout firstRow,
                             ConstraintLayout secondRow, FrameLayout badgeContainer,
                             ImageView badgeImageView, AppCompatImageView badgeNewView,
                             ImageView badgeStarImageView, ImageView badgeArrowImageView,
                             RecyclerView tagsView, MaterialTextView addressStationView,
                             MaterialTextView addressWayView, MaterialTextView dateView,
                             MaterialTextView titleView, MaterialTextView subtitleTextView,
                             MaterialTextView subtitleFromView, MaterialTextView subtitleValueView,
                             MaterialTextView subtitleUpToView, MaterialTextView subtitleView) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.deleteButton = deleteButton;
        this.badgeContainer = badgeContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        // The container passed first to the constructor is the root.
        return container;
    }
}
