package com.elrilor.resident.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate

/**
 * Shows a [MaterialDatePicker] fragment limited to the range [initialDate]..[latestDate] and to
 * [validDates], with today preselected.
 */
@Composable
fun FetchDatePicker(
    initialDate: Long,
    latestDate: Long,
    validDates: Collection<LocalDate>,
    @StringRes screenTitleResId: Int,
    onDismiss: () -> Unit,
    onSubmitClick: (Long) -> Unit
) {
    // Kept across recompositions so the picker fragment is built once per showing, not on every
    // recomposition.
    val datePicker = remember { mutableStateOf<MaterialDatePicker<Long>?>(null) }
    if (datePicker.value == null){
        // Start and end bound the months the calendar can show. Within them, the validator decides
        // which days can be picked.
        val constraints = CalendarConstraints.Builder()
            .setStart(initialDate)
            .setEnd(latestDate)
            .setValidator(FutureDateValidator(validDates.toTypedArray()))
            .build()
        // A title of 0 falls back to the picker's default title
        datePicker.value = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText(screenTitleResId)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        // Listeners are added and the picker shown once, when it is built, so recompositions
        // while it is open neither stack pickers nor repeat the callbacks.
        // Any way the picker closes is reported to the caller through onDismiss.
        datePicker.value?.addOnDismissListener{onDismiss()}
        datePicker.value?.addOnPositiveButtonClickListener {
            // Cleared before the callbacks run, so the next composition builds a fresh picker
            // instead of reusing the one just confirmed.
            datePicker.value = null
            onDismiss()
            onSubmitClick(it)
        }
        datePicker.value?.let {
            // The cast throws unless this composable is hosted in an AppCompatActivity, because
            // the picker needs its supportFragmentManager.
            val activity = LocalContext.current.getActivity() as AppCompatActivity
            it.show(activity.supportFragmentManager, null)
        }
    }
}

/**
 * A null message, or one that resolves to no text, shows an empty title. The single button and an
 * outside tap both call onDismiss.
 */
@Composable
fun FetchErrorDialog(onDismiss: () -> Unit, errorMessage: StringResourceViewMessage?, modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            TextButton(
                onDismiss,
                modifier,
                content = confirmButtonText,
            )
        },
        title = {
            Text(errorMessage?.message.composableText() ?: "")
        }
    )
}

/**
 * Generic Alert dialog with a title, body text and two buttons. Clicking outside of the dialog
 * triggers the `onDismissRequest` function.
 *
 * @param onDismissRequest Executes when the user tries to dismiss the dialog by clicking
 * outside the dialog or pressing the back button.
 * @param title The title text of the dialog
 * @param text The body text of the dialog
 * @param positiveButtonText The right button text of the dialog. When pressed this button
 * triggers `onPositiveButtonClick`
 * @param negativeButtonText The left button text of the dialog. When pressed this button
 * triggers `onNegativeButtonClick`
 * @param onPositiveButtonClick The action to trigger when the user presses the right or positive
 * button. Defaults to `onDismissRequest`.
 * @param onNegativeButtonClick The action to trigger when the user presses the left button.
 * Defaults to `onDismissRequest`.
 */
@Composable
fun FetchTwoButtonDialog(
    onDismissRequest: () -> Unit,
    title:String,
    text:String,
    positiveButtonText:String,
    negativeButtonText:String,
    onPositiveButtonClick: () -> Unit = onDismissRequest,
    onNegativeButtonClick: () -> Unit = onDismissRequest,
) {
    // Both buttons are right-aligned. The negative one comes first, so the positive one ends up
    // rightmost, as the parameter docs describe.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ){
                TextButton(
                    onClick = onNegativeButtonClick,
                ){
                    Text(text = negativeButtonText)
                }
                TextButton(
                    onClick = onPositiveButtonClick,
                ){
                    Text(text = positiveButtonText)
                }
            }

        },
        title = {
            Text(text = title)
        },
        text = {
            Text(
                text = text,
                style = MaterialTheme.typography.subtitle1.copy(color = contentColorFor(MaterialTheme.colors.surface)),
            )
        }
    )
}

/**
 * Full-size card with a close button, an image, a title, a body and a single action button.
 */
@Composable
fun GenericDialogContent(
    title: String,
    message: @Composable () -> Unit,
    isButtonEnabled: Boolean = true,
    buttonText: String = stringResource(R.string.generic_action_confirm),
    image: Painter = painterResource(id = R.drawable.ic_box_man),
    backgroundColor: Color = WhiteTemp,
    titleTextColor: Color = Blue900,
    bodyTextColor: Color = GrayDarkTemp,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Fills the whole space it is given, so the caller's container sets the dialog's size.
    FetchCard(
        backgroundColor = backgroundColor,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close button and the image share one full-width box. The image is centred and
            // the button sits in the top-right corner over the same row.
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.TopStart
            ){
                IconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    onClick = onDismiss
                ) {
                    AppIcon(icon = R.drawable.ic_close)
                }
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(
                            horizontal = 24.dp,
                            vertical = 16.dp
                        )
                )
            }
            Text(
                text = title,
                modifier = Modifier,
                style = MaterialTheme.typography.h5.copy(color = titleTextColor)
            )
            // The message slot is the caller's composable, which is often GenericDialogTextBody. Its
            // own 12dp horizontal padding adds to this box's padding.
            Box(
                modifier = Modifier.padding(top = 24.dp, start = 12.dp, end = 12.dp, bottom = 4.dp),
                contentAlignment = Alignment.TopStart
            ){
                message()
            }

            // The confirm button stays visible when isButtonEnabled is false, but it cannot be
            // clicked.
            PillButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                enabled = isButtonEnabled,
                onClick = onButtonClick,
                backgroundColor = MaterialTheme.colors.secondary
            ) {
                Text(text = buttonText)
            }
        }
    }

}

@Composable
fun GenericDialogTextBody(text: String, bodyTextColor: Color = Gray700, modifier: Modifier = Modifier){
    // The plain string is wrapped so both overloads share one layout and style.
    GenericDialogTextBody(text = AnnotatedString(text), bodyTextColor, modifier)
}

@Composable
fun GenericDialogTextBody(text: AnnotatedString, bodyTextColor: Color = Gray700, modifier: Modifier = Modifier){
    Text(
        text = text,
        modifier = Modifier.padding(start = 12.dp, end = 12.dp).then(modifier),
        style = MaterialTheme.typography.body1.copy(color = bodyTextColor))
}

/**
 * A drawable resource shown as an icon with the current content colour. It is decorative: the
 * button or row around it carries the description.
 */
@Composable
fun AppIcon(@DrawableRes icon: Int) {
    Icon(painter = painterResource(id = icon), contentDescription = null)
}
