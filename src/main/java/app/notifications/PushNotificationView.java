package app.notifications;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import navigation.Navigable;
import app.message.Message;
import ru.melrivel.app2.components.models.notifications.PushMessageData;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * View contract for showing, dismissing and opening push notifications.
 */
public interface PushNotificationView extends Navigable {

    boolean isSplashScreenVisible();

    void showPushMessage(PushMessageData pushMessageData);

    void dismissPush();

    void openDeepLink(Uri deepLink);

    LiveData<Message> observeState();

    SingleLiveEvent getClickEvents();
}
