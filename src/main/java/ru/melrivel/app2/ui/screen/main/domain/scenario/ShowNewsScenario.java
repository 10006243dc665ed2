/*
 * Handles a news event by its subtype: login and auth events go to the router, navigate events go
 * to the news repository, and dialog events show a bottom sheet and then store the time it was
 * shown. Written in suspend style, it returns either Unit or the coroutine suspended marker.
 */
package ru.melrivel.app2.ui.screen.main.domain.scenario;

import ru.melrivel.app2.components.services.google.location.ActivityHolder;
import async.ResumeCallback;
import callbacks3.AuthRouter;
import core.UnitValue;
import dialog.MessageBottomSheetDialog;
import app.motivation.ShowNewsEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import common.model.StringQuad;
import navigation.ShowNewsRepository;

import java.util.Date;

public final class ShowNewsScenario {

	public final AuthRouter view;

	public final ShowNewsRepository navigator;

	public final ActivityHolder dialogFactory;

	public ShowNewsScenario(
			ShowNewsRepository navigator,
			ActivityHolder dialogFactory,
			AuthRouter view) {
		this.navigator = navigator;
		this.dialogFactory = dialogFactory;
		this.view = view;
	}

	public final Object invoke(ShowNewsEvent showNewsEvent, ResumeCallback<? super UnitValue> continuation) {

		// A null event is ignored and completes at once with Unit.
		if (showNewsEvent == null) {
			return UnitValue.INSTANCE;
		}

		if (showNewsEvent instanceof ShowNewsEvent.Login) {
			view.openLogin();
		} else if (showNewsEvent instanceof ShowNewsEvent.Navigate) {
			navigator.showNews(((ShowNewsEvent.Navigate) showNewsEvent).news);
		} else if (showNewsEvent instanceof ShowNewsEvent.Authorize) {
			// The auth screen opens only for a signed-out user; a logged-in user sees nothing.
			if (!view.isLoggedIn()) {
				view.openAuth();
			}
		} else if (showNewsEvent instanceof ShowNewsEvent.ShowDialog) {

			MessageBottomSheetDialog dialog = new MessageBottomSheetDialog(dialogFactory.context);
			StringQuad message = ((ShowNewsEvent.ShowDialog) showNewsEvent).message;
			dialog.setMessageText(message.first);
			dialog.setTitleText(message.second);
			String actionText = message.third;
			// A missing action text becomes an empty button label instead of null.
			if (actionText == null) {
				actionText = "";
			}
			dialog.setPrimaryButton(actionText, new ShowNewsScenario$invoke$2$1(dialogFactory,
					message));
			dialog.show();

			// Remembers when the news dialog was shown
			Object saveTimeNow = dialogFactory.time.repository.saveTime(new Date().getTime(), continuation);
			// If saveTime suspends, its marker is passed back so the caller waits; otherwise the
			// branch finishes with Unit. Only this branch can suspend.
			return saveTimeNow == CoroutineSingletons.COROUTINE_SUSPENDED ? saveTimeNow : UnitValue.INSTANCE;
		}

		return UnitValue.INSTANCE;
	}
}
