/*
 * Binds a notifications list row by looking up its seven views from an inflated root, so the
 * adapter can set them without repeated lookups; a row missing any of them fails at bind time.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrivel.app2.R;

/**
 * Binding of R.layout.item_notification, the row of the notifications list: the card, its unread
 * dot, the day header, time, title, text and the type icon.
 */
public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View card;
    @NonNull
    public final View unreadDot;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView type;

    private ItemNotificationBinding(@NonNull FrameLayout rootView, @NonNull View card, @NonNull View unreadDot,
            @NonNull TextView date, @NonNull TextView time, @NonNull TextView title, @NonNull TextView text,
            @NonNull ImageView type) {
        this.rootView = rootView;
        this.card = card;
        this.unreadDot = unreadDot;
        this.date = date;
        this.time = time;
        this.title = title;
        this.text = text;
        this.type = type;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // The order of ids fixes the index of each view, and the constructor call below reads
        // views by these same indexes, so an id added or moved here must be moved there too.
        int[] ids = {R.id.card, R.id.unreadDot, R.id.date, R.id.time, R.id.title, R.id.text, R.id.type};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the whole subtree, so a matching id anywhere under the root
            // counts.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Only date, time, title, text and type are cast; card and unreadDot stay plain Views, so
        // any view type works for them, while the others throw ClassCastException if the layout
        // uses another type.
        return new ItemNotificationBinding((FrameLayout) rootView, views[0], views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6]);
    }
}
