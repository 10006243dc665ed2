/*
 * Compose layouts for the autoresponse info sheet. The two public screen variants differ only in
 * their string resources, and both delegate to AutoresponseInfoScreen. That screen draws a fixed
 * header, then shows either a progress indicator or the message list with a bottom button,
 * depending on the state's content-loading flag. The list is built from AutoresponseInfoRow items,
 * each pairing an icon resource with a text.
 */
@file:JvmName("AutoresponseInfoBottomSheetDialogFragmentKt")

package ru.melrivel.app2.features.autoresponse.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.stringResourceV2
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData

/**
 * Each row is followed by a 12 dp gap, including the last row. An empty list draws nothing, so the
 * screen goes straight to its own spacers and the button.
 */
@Composable
fun AutoresponseInfoList(
    messages: List<AutoresponseInfoData>,
) {
    messages.forEach {
        AutoresponseInfoRow(it)
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun AutoresponseInfoRow(
    message: AutoresponseInfoData,
) {
    // message.image is used as a drawable resource id. The 4 dp top padding shifts the 24 dp icon
    // down relative to the text, and the 12 dp end padding separates the icon from the text.
    Row {
        Image(
            painter = painterResource(id = message.image),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 4.dp, end = 12.dp)
                .size(24.dp),
        )
        Text(
            text = message.message,
            style = MelrivelTheme.typography.b1Regular,
        )
    }
}

@Composable
fun AutoresponseInfoScreen(
    title: String,
    subTitle: String,
    buttonText: String,
    state: AutoresponseInfoState,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_header_autoresponse),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(80.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MelrivelTheme.typography.t1Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subTitle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MelrivelTheme.typography.b2Regular,
            color = MelrivelTheme.colorsV2.text.secondary,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // While content is loading, a 200 dp box with a progress indicator replaces both the list
        // and the button. Because the button is not drawn in that state, onClick cannot fire until
        // loading finishes.
        if (state.isLoadingContent) {
            Box(modifier = Modifier.height(200.dp)) {
                MelrivelProgress()
            }
        } else {
            AutoresponseInfoList(messages = state.messages)
            Spacer(modifier = Modifier.height(24.dp))
            // Inside the full-height column, the weighted spacer absorbs the remaining height,
            // which places the button near the bottom. The fixed 24 dp spacer above it keeps a
            // minimum gap when the list is tall enough to leave no free space.
            Spacer(modifier = Modifier.weight(1f))
            // isButtonLoading drives the button's own loading display and is separate from the
            // content-loading flag checked above.
            primaryBlueButtonV2(text = buttonText, isLoading = state.isButtonLoading, onClick = onClick)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun AutoresponseInfoGeneralScreen(
    state: AutoresponseInfoState,
    onClick: () -> Unit,
) {
    AutoresponseInfoScreen(
        title = stringResourceV2(id = R.string.autoresponse_info_general_title),
        subTitle = stringResourceV2(id = R.string.autoresponse_info_general_description),
        buttonText = if (state.isTurnOnAutoresponseAvailable) {
            stringResourceV2(id = R.string.autoresponse_info_general_button)
        } else {
            stringResourceV2(id = R.string.all_ok)
        },
        state = state,
        onClick = onClick,
    )
}

@Composable
fun AutoresponseInfoAfterResponseScreen(
    state: AutoresponseInfoState,
    onClick: () -> Unit,
) {
    AutoresponseInfoScreen(
        title = stringResourceV2(id = R.string.autoresponse_info_after_response_title),
        subTitle = stringResourceV2(id = R.string.autoresponse_info_after_response_description),
        buttonText = if (state.isTurnOnAutoresponseAvailable) {
            stringResourceV2(id = R.string.autoresponse_info_after_response_button)
        } else {
            stringResourceV2(id = R.string.all_ok)
        },
        state = state,
        onClick = onClick,
    )
}
