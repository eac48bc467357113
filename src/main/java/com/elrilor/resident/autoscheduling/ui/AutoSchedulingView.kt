/*
 * Draws the auto-scheduling screen in Jetpack Compose from an AutoSchedulingViewState and sends
 * user actions back to AutoSchedulingViewModel. AutoScheduling collects the view model's state and
 * wraps its calls in lambdas, and AutoSchedulingContent then lays the screen out from that state
 * alone. The content shows a terms dialog, a dialog for when leaving at the door is turned off, a
 * header, and the three day-group window selectors. It also shows a card with a switch that turns
 * leaving at the door on or off. The selectors appear above the card when the feature is on, and
 * below it behind a click-blocking faded overlay when it is off.
 */
package com.elrilor.resident.autoscheduling.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex
import com.elrilor.resident.R
import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow
import com.elrilor.resident.autoscheduling.domain.AutoSchedulingDay
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.Gray200
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.composableTextSafe
import timber.log.Timber

/**
 * Connects the view model to the stateless content: it reads the view model's state flow and
 * builds the callbacks that write back to it.
 */
@Composable
fun AutoScheduling(
    viewModel: AutoSchedulingViewModel,
    messageHandler: suspend (ViewMessage) -> Unit
) {
  // Passes the view model's message stream and the caller's suspend handler to MessageHandler.
  MessageHandler(viewModel.messages, messageHandler)

  // collectAsState recomposes this function each time the view model emits a new state, so
  // everything below always draws the latest value.
  val state by viewModel.state.collectAsState()

  // The weekday, Saturday and Sunday selectors all call selectAutoSchedulingOptions, passing their
  // day group as the second argument.
  AutoSchedulingContent(
      state = state,
      setSignatureRequired = { viewModel.setSignatureRequired(!it) },
      onClickTerms = { viewModel.onClickTerms(it) },
      dismissDoNotLeaveDialog = { viewModel.showLeaveStatusChange.value = false },
      clickContactSupport = {
        viewModel.showLeaveStatusChange.value = false

        viewModel.cachedUserData?.let {
          // Runs only when cachedUserData is non-null; if it is null, the contact-support tap just
          // closes the dialog.
          val supportMessenger = viewModel.supportMessenger
          // Fills the prefilled support text with the cached user's email and userId.
          val message = StringResource.Formatted(
              R.string.support_prefilledSupportMessage_noSupportId,
              it.email, it.userId
          )
          // ACTION_SENDTO with an smsto URI asks an SMS app to compose the message, and
          // FLAG_ACTIVITY_NEW_TASK lets startActivity work when supportMessenger.context is not an
          // Activity.
          val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5550100"))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              .putExtra("sms_body", message.getText(context = supportMessenger.context))
          // startActivity throws ActivityNotFoundException when no installed app handles the
          // intent, so the call is guarded.
          try {
            supportMessenger.context.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            // The failure is only logged, so the user sees no error and the dialog stays closed.
            Timber.w(e, "Unable to find Activity to send support SMS")
          }
        }
      },
      selectWeekdayOption = { viewModel.selectAutoSchedulingOptions(it, AutoSchedulingDay.WEEKDAY) },
      selectSaturdayOption = { viewModel.selectAutoSchedulingOptions(it, AutoSchedulingDay.SATURDAY) },
      selectSundayOption = { viewModel.selectAutoSchedulingOptions(it, AutoSchedulingDay.SUNDAY) }
  )
}

/**
 * Builds the whole screen from one state object and a set of callbacks, with no state of its own
 * beyond scroll position and measured overlay height.
 */
@Composable
fun AutoSchedulingContent(
    state: AutoSchedulingViewState,
    setSignatureRequired: (Boolean) -> Unit,
    onClickTerms: (Boolean) -> Unit,
    dismissDoNotLeaveDialog: () -> Unit,
    clickContactSupport: () -> Unit,
    selectWeekdayOption: (AutoSchedulingWindow) -> Unit,
    selectSaturdayOption: (AutoSchedulingWindow) -> Unit,
    selectSundayOption: (AutoSchedulingWindow) -> Unit
) {
  Box {
    // The column scrolls vertically, so both window groups, the note and the card stay reachable
    // on short screens.
    Column(
        modifier = Modifier.background(color = MaterialTheme.colors.surface)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
      // The terms dialog stays up for as long as state.terms is non-null, and both its buttons and
      // its dismissal report to onClickTerms.
      state.terms?.let {
        LeaveAtDoorTerms(
            message = it.message.composableTextSafe(),
            onClick = onClickTerms
        )
      }

      // Both tapping outside and the confirmation button call dismissDoNotLeaveDialog, which
      // AutoScheduling maps to clearing showLeaveStatusChange.
      if (state.showLeaveStatusChange) {
        AlertDialog(
            onDismissRequest = dismissDoNotLeaveDialog,
            buttons = @Composable {
              Row(
                  horizontalArrangement = Arrangement.End,
                  modifier = Modifier.fillMaxWidth().padding(16.dp)
              ) {
                TextButton(
                    onClick = dismissDoNotLeaveDialog,
                    content = @Composable { Text(text = stringResource(id = R.string.autoScheduling_noLeaveConfirmation)) }
                )

                // clickContactSupport also clears showLeaveStatusChange before it tries to open
                // the SMS app, so the dialog closes even if no app is found.
                TextButton(
                    onClick = clickContactSupport,
                    content = @Composable { Text(text = stringResource(id = R.string.autoScheduling_noLeaveContactSupport)) }
                )
              }
            },
            title = @Composable {
              Text(text = stringResource(id = R.string.autoScheduling_enterInstructionsTitle))
            },
            text = @Composable {
              Text(text = stringResource(id = R.string.autoScheduling_enterInstructionsDescription))
            }
        )
      }

      // The header sits at the bottom-left of a primary-coloured box with extra top padding.
      Box(
          modifier = Modifier.background(color = MaterialTheme.colors.primary)
              .fillMaxWidth()
              .padding(start = 24.dp, top = 48.dp, bottom = 24.dp)
      ) {
        Text(
            text = stringResource(id = R.string.autoScheduling_header),
            modifier = Modifier.align(Alignment.BottomStart),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h4
        )
      }

      // Below the header nothing is drawn until the state reports initialized, so the switch and
      // windows do not appear in a default position before data arrives.
      if (state.initialized) {
        // This copy of the windows shows above the card only while leaveEnabled is true; the copy
        // at the bottom shows while it is false, so once an animation finishes only one copy is on
        // screen.
        AnimatedVisibility(visible = state.leaveEnabled) {
          Column {
            AutoSchedulingWindows(
                weekdays = state.weekdays,
                saturday = state.saturday,
                sunday = state.sunday,
                selectWeekdayOption = selectWeekdayOption,
                selectSaturdayOption = selectSaturdayOption,
                selectSundayOption = selectSundayOption
            )

            // The note is drawn only when noteResId, noPrefResId and nextDayArgResId are all
            // non-null; if any is missing, no text appears.
            val noteResId = state.note.noteResId
            if (noteResId != null) {
              val noPrefResId = state.note.noPrefResId
              val nextDayArgResId = state.note.nextDayArgResId
              if (noPrefResId != null && nextDayArgResId != null) {
                // Each id in noPrefArgResIds is resolved to a string and spread into noPrefResId's
                // format arguments; for example, two ids fill its first two placeholders in list
                // order.
                val preferenceNone = stringResource(
                    noPrefResId,
                    *state.note.noPrefArgResIds.map { stringResource(id = it) }.toTypedArray()
                )
                val nextDay = stringResource(id = nextDayArgResId)
                // The finished preferenceNone text and the nextDay string become the first and
                // second arguments of the note's format string.
                val title = stringResource(
                    noteResId,
                    preferenceNone,
                    nextDay
                )

                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 24.dp)
                        .padding(top = 24.dp),
                )
              }
            }

            // The divider spans half the width and is centred.
            Divider(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(.5F).align(Alignment.CenterHorizontally),
                color = Gray200,
                thickness = 1.dp
            )
          }
        }

        // The switch shows leaveEnabled, and leaveAllowed decides whether the user can toggle it.
        EnableLeaveAtDoorCard(
            enabled = state.leaveEnabled,
            allowed = state.leaveAllowed,
            onClick = setSignatureRequired
        )

        // While the feature is off, the windows are drawn under a translucent overlay so they can
        // be seen but not changed.
        AnimatedVisibility(visible = !state.leaveEnabled) {
          // Holds the measured size of the box in pixels; it starts at IntSize.Zero, so the
          // overlay has no height until the first layout pass reports a size.
          var height by remember { mutableStateOf(IntSize.Zero) }
          // onSizeChanged records the size of the windows column, and the overlay below converts
          // that height to dp so it covers the column exactly; the overlay's empty click handler
          // with no indication absorbs taps, and zIndex keeps it on top.
          Box(
              modifier = Modifier.fillMaxWidth()
                  .wrapContentHeight()
                  .onSizeChanged { size -> height = size }
          ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
            ) {
              Divider(
                  modifier = Modifier.padding(top = 8.dp).fillMaxWidth(.5F).align(Alignment.CenterHorizontally),
                  color = Gray200,
                  thickness = 1.dp
              )

              // These windows are wired to the same callbacks as the top copy, and the overlay
              // alone is what makes them inert.
              AutoSchedulingWindows(
                  weekdays = state.weekdays,
                  saturday = state.saturday,
                  sunday = state.sunday,
                  selectWeekdayOption = selectWeekdayOption,
                  selectSaturdayOption = selectSaturdayOption,
                  selectSundayOption = selectSundayOption
              )
            }

            // Place clickable parent layer above so cannot click children
            Box(
                modifier = Modifier.fillMaxWidth()
                    .zIndex(1F)
                    .height(height = LocalDensity.current.run { height.height.toDp() })
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {}
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                MaterialTheme.colors.surface.copy(alpha = .25F),
                                MaterialTheme.colors.surface
                            )
                        )
                    )
            )
          }
        }
      }
    }
  }
}

/**
 * Stacks the weekday, Saturday and Sunday selectors in that order, each with its own window state
 * and selection callback.
 */
@Composable
fun AutoSchedulingWindows(
    weekdays: AutoSchedulingWindowState,
    saturday: AutoSchedulingWindowState,
    sunday: AutoSchedulingWindowState,
    selectWeekdayOption: (AutoSchedulingWindow) -> Unit,
    selectSaturdayOption: (AutoSchedulingWindow) -> Unit,
    selectSundayOption: (AutoSchedulingWindow) -> Unit
) {
  Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
    AutoSchedulingWindowSelector(
        windowState = weekdays,
        selectOption = selectWeekdayOption
    )

    AutoSchedulingWindowSelector(
        windowState = saturday,
        selectOption = selectSaturdayOption
    )

    AutoSchedulingWindowSelector(
        windowState = sunday,
        selectOption = selectSundayOption
    )
  }
}

/**
 * Draws the card that holds the leave-at-door switch together with its title and description.
 */
@Composable
fun EnableLeaveAtDoorCard(
    enabled: Boolean,
    allowed: Boolean,
    onClick: (Boolean) -> Unit
) {
  FetchCard(
      MaterialTheme.colors.primary,
      Modifier.padding(16.dp)
          .fillMaxWidth()
          .wrapContentHeight(),
      Modifier.padding(16.dp),
      4.dp
  ) {
    Column {
      // contentDescription is null, so accessibility services treat the illustration as
      // decorative.
      Image(
          painter = painterResource(id = R.drawable.ic_leave_at_door),
          contentDescription = null,
          modifier = Modifier.align(Alignment.CenterHorizontally)
              .padding(bottom = 16.dp)
      )

      FetchCard(MaterialTheme.colors.surface) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
          // Weight 1F gives the text all the width the switch does not need, which keeps the
          // switch at the right edge.
          Column(modifier = Modifier.weight(1F)) {
            Text(text = stringResource(id = R.string.autoScheduling_enableNoContactDelivery_title))
            Text(text = stringResource(id = R.string.autoScheduling_enableNoContactDelivery_description))
          }

          // onCheckedChange passes the new checked value; AutoScheduling negates it, so turning
          // the switch on calls setSignatureRequired(false).
          Switch(
              checked = enabled,
              onCheckedChange = onClick,
              enabled = allowed
          )
        }
      }
    }
  }
}

/**
 * Shows the terms message in a dialog and reports true for accept, or false for decline or
 * dismissal.
 */
@Composable
fun LeaveAtDoorTerms(message: String, onClick: (Boolean) -> Unit) {
  // A single lambda serves both the back/outside dismissal and the decline button, so both report
  // false.
  val dismiss = { onClick(false) }
  Dialog(onDismissRequest = dismiss) {
    // The dialog body is capped at 75% of the screen height, and the weighted inner column scrolls
    // long terms while the button row stays visible beneath it.
    Column(
        modifier = Modifier.background(
                color = MaterialTheme.colors.surface,
                shape = RectangleShape
            )
            .fillMaxHeight(.75F),
        content = {
          Column(
              modifier = Modifier.wrapContentWidth()
                  .weight(weight = 1F)
                  .verticalScroll(state = rememberScrollState())
          ) {
            // The text colour is taken from contentColorFor on the surface colour, so it contrasts
            // with the dialog background.
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                style = MaterialTheme.typography.subtitle1.copy(color = contentColorFor(MaterialTheme.colors.surface))
            )
          }

          Row(
              horizontalArrangement = Arrangement.End,
              modifier = Modifier.fillMaxWidth()
                  .padding(horizontal = 24.dp, vertical = 16.dp),
              content = {
                TextButton(
                    onClick = dismiss,
                    content = @Composable { Text(text = stringResource(id = R.string.autoScheduling_decline_terms)) }
                )

                TextButton(
                    onClick = { onClick(true) },
                    content = @Composable { Text(text = stringResource(id = R.string.autoScheduling_accept_terms)) }
                )
              }
          )
        }
    )
  }
}
