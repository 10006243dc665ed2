/*
 * Lays out the vacancy call sheet as a scrollable column: a centered title from the state, a hint,
 * the phone area and a closing description. The phone area shows only a progress indicator while
 * phones are loading, and otherwise one clickable cell per phone. Each cell builds its title from
 * the formatted number plus an optional comment, and its body from optional call hours and days. A
 * tap hands the unformatted full number back through onClick.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.android.play.core.appupdate.formatPhoneNumber

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.ui.compose.composables.MelrivelCell
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

import vacancycallpresentation.VacancyCallState

@Composable
@Suppress("LongMethod")
fun VacancyCallDialog(
    model: VacancyCallState,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp)
            .padding(horizontal = 16.dp)
            .testTag("VacancyCallDialog")
    ) {
        Text(
            text = model.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MelrivelTheme.typography.textStyleL
        )

        Spacer(modifier = Modifier.height(8.dp))

        val hintText = stringResource(id = R.string.vacancy_call_dialog_hint)

        Text(
            text = hintText,
            modifier = Modifier.fillMaxWidth(),
            style = MelrivelTheme.typography.textStyleM,
            color = MelrivelTheme.colors.currentStaticTextColor.textColor40,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        PhoneList(
            phoneList = model.phoneList,
            waitToLoadPhone = model.waitToLoadPhone,
            onClick = onClick
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.vacancy_call_dialog_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MelrivelTheme.typography.textStyleM
        )
    }
}

@Composable
fun PhoneList(phoneList: List<DataPhone>, waitToLoadPhone: Boolean, onClick: (String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 12.dp)
    ) {
        // While waitToLoadPhone is true, the list is ignored and only the progress indicator
        // shows.
        if (waitToLoadPhone) {
            MelrivelProgress()
        } else {
            // Tags use the position in the full list, so a phone with a blank number that renders
            // nothing leaves a gap in the tag sequence. For example, phones [valid, blank, valid]
            // give tags 0 and 2.
            phoneList.forEachIndexed { index, phone ->
                PhoneItem(
                    phone = phone,
                    onClick = onClick,
                    modifier = Modifier.testTag("vacancy_call_dialog_phone_item_$index")
                )
            }
        }
    }
}

@Composable
fun PhoneItem(
    phone: DataPhone,
    onClick: (String) -> Unit,
    modifier: Modifier
) {
    // Phones with a null or blank number produce no cell at all, and the later !! reads of
    // fullNumber rely on this check.
    if (!phone.fullNumber.isNullOrBlank()) {
        val comment = phone.comment
        // The comment goes through the vacancy_call_dialog_phone_comment string only when it is
        // non-empty, otherwise it is null. listOfNotNull then drops the null, and joinToString's
        // default ", " separator joins what is left. Number N with comment text C gives "N, C",
        // and without a comment just "N".
        val commentText = if (!comment.isNullOrEmpty()) {
            stringResource(R.string.vacancy_call_dialog_phone_comment, comment)
        } else {
            null
        }
        // Formatted number, followed by the comment when there is one
        val title = listOfNotNull(formatPhoneNumber(phone.fullNumber!!), commentText).joinToString()
        val loc = LocalContext.current
        // onClick receives the raw fullNumber rather than the formatted title text.
        MelrivelCell(
            title = title,
            modifier = modifier,
            text = mutableListOf<String>().apply {
                // Each present call detail adds one formatted piece, in the order from, to, days,
                // and the pieces are joined by single spaces. For example, callTimeFrom "9:00"
                // plus a callPeriod with no callTimeTo gives the from-string followed by a space
                // and the days-string.
                val callTimeFrom = phone.callTimeFrom
                if (!callTimeFrom.isNullOrEmpty()) {
                    add(
                        loc.getString(
                            R.string.vacancy_call_dialog_time_from,
                            callTimeFrom
                        )
                    )
                }
                val callTimeTo = phone.callTimeTo
                if (!callTimeTo.isNullOrEmpty()) {
                    add(
                        loc.getString(
                            R.string.vacancy_call_dialog_time_to,
                            callTimeTo
                        )
                    )
                }
                val callPeriod = phone.callPeriod
                if (!callPeriod.isNullOrEmpty()) {
                    add(
                        loc.getString(
                            R.string.vacancy_call_dialog_days,
                            callPeriod.lowercase()
                        )
                    )
                }
            }
                .joinToString(separator = " ")
                .let { phoneTime ->
                    val notEmpty = mutableListOf<String>()
                    // The joined line is put in a one-element list and removed if it is empty. The
                    // final "\n" join therefore yields either that line or an empty string when
                    // the phone has no call details.
                    notEmpty.add(phoneTime)
                    notEmpty.filter { it.isNotEmpty() }
                }
                .joinToString(separator = "\n"),
            icon = R.drawable.call,
            onClick = { onClick(phone.fullNumber!!) }
        )
    }
}
