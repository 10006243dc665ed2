package app.notifications;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import navigation.Navigable;
import app.message.Message2;
import ru.melrivel.app2.components.models.notifications.PushMessageData;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * View contract for showing, dismissing and opening push notifications.
 */
public interface PushNotificationView extends Navigable {

    void showPushMessage(PushMessageData pushMessageData);

    void dismissPush();

    void openDeepLink(Uri deepLink);

    LiveData<Message2> observeState();

    SingleLiveEvent getClickEvents();
}
