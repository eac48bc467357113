/*
 * Builds the screen state for per-day automatic delivery scheduling and handles the user's choices
 * about delivery windows, leave-at-door preference and the waiver terms. Four flows (user data,
 * fetched scheduling options, pending terms text and a status-change flag) are combined into one
 * eagerly started `state`. From them it derives the selected window and option list for each of
 * weekday, Saturday and Sunday, plus a note describing the days that have no active window. The
 * action methods call use cases and push the results back through the mutable flows. Failures are
 * reported as string-resource messages rather than thrown.
 */
package com.elrilor.resident.autoscheduling.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.autoscheduling.data.AutoSchedulingOptions
import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow
import com.elrilor.resident.autoscheduling.domain.AutoSchedulingDay
import com.elrilor.resident.autoscheduling.domain.AutoSchedulingSettings
import com.elrilor.resident.autoscheduling.domain.GetAutoSchedulingOptionsUseCase
import com.elrilor.resident.autoscheduling.domain.SetAutoSchedulingUseCase
import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase
import com.elrilor.resident.core.domain.LeaveAtDoorWaiverResult
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UpdateUserDeliveryPreferenceUseCase
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.StringResourceViewMessage
import com.elrilor.resident.core.ui.SupportMessenger
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.staticText
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.domain.PackagesRepo
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * `ViewMessenger` is delegated to the injected `viewMessenger`, so the `sendMessage` calls in this
 * class go through that instance.
 */
class AutoSchedulingViewModel @AssistedInject constructor(
  val supportMessenger: SupportMessenger,
  userDataRepo: UserDataRepo,
  private val updateUserDeliveryPreferenceUseCase: UpdateUserDeliveryPreferenceUseCase,
  private val getLeaveAtDoorWaiverUserCase: GetLeaveAtDoorWaiverUserCase,
  private val acceptLeaveAtDoorWaiverUseCase: AcceptLeaveAtDoorWaiverUseCase,
  private val setAutoSchedulingUseCase: SetAutoSchedulingUseCase,
  private val getAutoSchedulingOptionsUseCase: GetAutoSchedulingOptionsUseCase,
  packagesRepo: PackagesRepo,
  getUserDataUseCase: UserDataUseCase,
  viewMessenger: ViewMessenger
) : ViewModel(), ViewMessenger by viewMessenger {

  /**
   * Holds the waiver text while the terms dialog should be shown; null means no dialog.
   * `setSignatureRequired` sets it and `onClickTerms` clears it.
   */
  private val terms: MutableStateFlow<StringResourceViewMessage?> = MutableStateFlow(null)
  /**
   * Becomes true only after a successful preference update while at least one package is out for
   * delivery; nothing in this class sets it back to false.
   */
  internal val showLeaveStatusChange: MutableStateFlow<Boolean> = MutableStateFlow(false)
  /**
   * Starts with empty `AutoSchedulingOptions` and is replaced by every emission of the options use
   * case, including an empty fallback when an emission is an error.
   */
  private val autoSchedulingOptions: MutableStateFlow<AutoSchedulingOptions> =
    MutableStateFlow(AutoSchedulingOptions())

  /**
   * True while the out-for-delivery filter returns any package; it is read once with `first()`
   * rather than collected.
   */
  private val hasPackagesOutForDelivery: Flow<Boolean> =
    packagesRepo.getCurrentPackagesFilterByStatus(arrayOf(DeliveryStatus.OUT_FOR_DELIVERY))
      .map { it.isNotEmpty() }

  /**
   * Written as a side effect each time the combined state is recomputed, so it stays null until
   * the user-data flow first emits and again whenever that flow emits null.
   */
  internal var cachedUserData: UserData? = null

  /**
   * Recomputes whenever any of the four sources emits. `SharingStarted.Eagerly` starts collection
   * when the ViewModel is built, before any UI subscribes. Until the first combined value arrives,
   * the initial state shows zero selections, empty option lists and leave disabled, and takes the
   * building policy from the repo's cached user.
   */
  val state: StateFlow<AutoSchedulingViewState> =
    combine(
      getUserDataUseCase(Unit),
      autoSchedulingOptions,
      terms,
      showLeaveStatusChange
    ) { userData, options, terms, showLeaveStatusChange ->

      cachedUserData = userData

      // A null user yields all zeros, which the helpers below treat as no active window, so every
      // day is inactive and the default note is used.
      val settings = if (userData == null) {
        AutoSchedulingSettings(
          0,
          0,
          0
        )
      } else {
        AutoSchedulingSettings(
          userData.settings.residentAutoScheduleWeekdays ?: 0,
          userData.settings.residentAutoScheduleSaturdays ?: 0,
          userData.settings.residentAutoScheduleSundays ?: 0
        )
      }

      val weekdayEnabled = settings.hasActiveWeekdayWindow()
      val saturdayEnabled = settings.hasActiveSaturdayWindow()
      val sundayEnabled = settings.hasActiveSundayWindow()
      // A note is only built for a mix of active and inactive days; all active or all inactive
      // both fall back to the empty `AutoSchedulingPrefNote()`.
      val prefNote = if (
        (weekdayEnabled && saturdayEnabled && sundayEnabled) ||
        (!weekdayEnabled && !saturdayEnabled && !sundayEnabled)
      ) {
        AutoSchedulingPrefNote()
      } else {
        // Each inactive day is appended in weekday, Saturday, Sunday order, and the last inactive
        // day checked overwrites `copyTextResId`. For example, with weekday active and Saturday
        // and Sunday inactive, the list becomes [saturday, sunday] and both checks pick monday.
        // With only the weekday inactive, the list is [weekday] and the text is saturday.
        val weekDays = mutableListOf<Int>()
        var copyTextResId = R.string.autoScheduling_window_note_saturday
        var copyDayParamResId = 0
        if (!weekdayEnabled) {
          weekDays.add(R.string.autoScheduling_window_note_weekday)
          copyTextResId = if (saturdayEnabled) {
            R.string.autoScheduling_window_note_saturday
          } else {
            R.string.autoScheduling_window_note_sunday
          }
        }
        if (!saturdayEnabled) {
          weekDays.add(R.string.autoScheduling_window_note_saturday)
          copyTextResId = if (sundayEnabled) {
            R.string.autoScheduling_window_note_sunday
          } else {
            R.string.autoScheduling_window_note_monday
          }
        }
        if (!sundayEnabled) {
          weekDays.add(R.string.autoScheduling_window_note_sunday)
          copyTextResId = if (weekdayEnabled) {
            R.string.autoScheduling_window_note_monday
          } else {
            R.string.autoScheduling_window_note_saturday
          }
        }
        // One inactive day is passed directly as the day parameter with no extra params. Two
        // inactive days use the multiple-day format resource and pass the whole list as
        // `dayParams`.
        if (weekDays.size == 1) {
          copyDayParamResId = weekDays[0]
        } else {
          copyDayParamResId = R.string.autoScheduling_window_note_multipleDayFormat
        }
        val dayParams = if (weekDays.size > 1) {
          weekDays
        } else {
          emptyList()
        }
        AutoSchedulingPrefNote(
          R.string.autoScheduling_window_note,
          copyTextResId,
          copyDayParamResId,
          dayParams
        )
      }

      // Each window pairs the day's current setting value from user data with that day's fetched
      // options; the options list is empty until the first successful fetch.
      val weekdayWindowState = AutoSchedulingWindowState(
        R.drawable.ic_briefcase,
        R.string.autoScheduling_window_weekdayHeader,
        settings.weekday,
        options.weekdayOptions,
      )
      val saturdayWindowState = AutoSchedulingWindowState(
        R.drawable.ic_cocktail,
        R.string.autoScheduling_window_saturdayHeader,
        settings.saturday,
        options.saturdayOptions,
      )
      val sundayWindowState = AutoSchedulingWindowState(
        R.drawable.ic_sunshine,
        R.string.autoScheduling_window_sundayHeader,
        settings.sunday,
        options.sundayOptions,
      )
      // Leave counts as enabled only when the preference is exactly `LEAVE`; a null user or a null
      // preference gives false.
      val resPref = userData?.residentialUser?.packageDeliveryPreference
      val isLeaveEnabled = resPref == DeliveryPreference.LEAVE
      val isBuildingLeaveAtDoor =
        userData?.residentialUser?.buildingPackageDeliveryPolicy ==
          BuildingDeliveryPolicy.LEAVE

      // The seventh argument is true here but false in the initial value of `stateIn`, so it
      // distinguishes a computed state from the placeholder.
      AutoSchedulingViewState(
        weekdayWindowState,
        saturdayWindowState,
        sundayWindowState,
        isLeaveEnabled,
        isBuildingLeaveAtDoor,
        prefNote,
        true,
        showLeaveStatusChange,
        terms
      )
    }.stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      AutoSchedulingViewState(
        AutoSchedulingWindowState(
          R.drawable.ic_briefcase,
          R.string.autoScheduling_window_weekdayHeader,
          0,
          emptyList(),
        ),
        AutoSchedulingWindowState(
          R.drawable.ic_cocktail,
          R.string.autoScheduling_window_saturdayHeader,
          0,
          emptyList(),
        ),
        AutoSchedulingWindowState(
          R.drawable.ic_sunshine,
          R.string.autoScheduling_window_sundayHeader,
          0,
          emptyList(),
        ),
        false,
        userDataRepo
          .cachedUser?.residentialUser?.buildingPackageDeliveryPolicy ==
          BuildingDeliveryPolicy.LEAVE,
        AutoSchedulingPrefNote(),
        false,
        false,
        null
      )
    )

  /**
   * Fetches options once at construction. An IOException cause gets the connection message, any
   * other error gets the generic one, and either way the options are reset to empty.
   */
  init {
    viewModelScope.launch {
      getAutoSchedulingOptionsUseCase(Unit).collect {
        autoSchedulingOptions.value = when (it) {
          is Result.Success -> it.data
          is Result.Error -> {
            if (it.cause is IOException) {
              sendMessage(stringResMessage(R.string.error_connection))
            } else {
              sendMessage(stringResMessage(R.string.error_generic))
            }
            AutoSchedulingOptions()
          }
        }
      }
    }
  }

  // 0 means no window is set and -2 means the day is off route
  private fun AutoSchedulingSettings.hasActiveWeekdayWindow(): Boolean {
    return this.weekday != 0 && this.weekday != -2
  }

  private fun AutoSchedulingSettings.hasActiveSaturdayWindow(): Boolean {
    return this.saturday != 0 && this.saturday != -2
  }

  private fun AutoSchedulingSettings.hasActiveSundayWindow(): Boolean {
    return this.sunday != 0 && this.sunday != -2
  }

  fun selectAutoSchedulingOptions(window: AutoSchedulingWindow?, day: AutoSchedulingDay) {
    // Selections are ignored entirely unless the current state has leave enabled.
    if (!state.value.leaveEnabled) {
      return
    }

    viewModelScope.launch {
      // A null window is sent as id 0.
      val param =
        SetAutoSchedulingUseCase.Parameters(window?.deliveryWindowId ?: 0, day)
      // Only an error is acted on here; a success has no handling in this method.
      when (val result = setAutoSchedulingUseCase(param)) {
        is Result.Error -> {
          sendMessage(stringResMessage(R.string.error_generic))
        }
        else -> Unit
      }
    }
  }

  fun onClickTerms(accepted: Boolean) {
    // Either answer closes the terms dialog; only an acceptance goes on to accept the waiver.
    terms.value = null
    if (!accepted) return
    // The waiver is accepted only after the dialog has already been cleared, so a failure shows a
    // message but does not reopen the terms.
    viewModelScope.launch {
      when (val result = acceptLeaveAtDoorWaiverUseCase(Unit)) {
        is Result.Error -> {
          sendMessage(stringResMessage(R.string.generic_errorMessage))
        }
        is Result.Success -> {
          // On success this launches another options collector alongside the one started in
          // `init`. Accepting here does not update the delivery preference; that happens only when
          // `setSignatureRequired` runs again.
          viewModelScope.launch {
            getAutoSchedulingOptionsUseCase(Unit).collect {
              autoSchedulingOptions.value = when (it) {
                is Result.Success -> it.data
                is Result.Error -> {
                  if (it.cause is IOException) {
                    sendMessage(stringResMessage(R.string.error_connection))
                  } else {
                    sendMessage(stringResMessage(R.string.error_generic))
                  }
                  AutoSchedulingOptions()
                }
              }
            }
          }
        }
      }
    }
  }

  fun setSignatureRequired(signatureRequired: Boolean) {
    viewModelScope.launch {
      // The waiver check comes before any preference change. An error stops with a connection
      // message, and an accepted waiver falls through to the update.
      when (val result = getLeaveAtDoorWaiverUserCase(GetLeaveAtDoorWaiverUserCase.Params(false))) {
        LeaveAtDoorWaiverResult.Error -> {
          sendMessage(stringResMessage(R.string.error_connection))
          return@launch
        }
        LeaveAtDoorWaiverResult.WaiverAccepted -> { /* Continue */ }
        is LeaveAtDoorWaiverResult.WaiverNeeded -> {
          // The waiver's `toString()` is shown as static text through `terms`. Returning here
          // means the preference is left unchanged until the user acts again after accepting.
          terms.value = StringResourceViewMessage(
            staticText(result.waiver.toString())
          )
          return@launch
        }
      }

      // Requiring a signature maps to `DO_NOT_LEAVE`; not requiring one maps to `LEAVE`.
      val preference = if (signatureRequired) DeliveryPreference.DO_NOT_LEAVE
      else DeliveryPreference.LEAVE
      when (val result = updateUserDeliveryPreferenceUseCase(preference)) {
        is Result.Error -> {
          sendMessage(stringResMessage(R.string.generic_errorMessage))
        }
        is Result.Success -> {
          // Runs in its own coroutine so that waiting for the packages flow's first value does not
          // delay the code that follows.
          viewModelScope.launch {
            // Only show a leave status change if the user has packages out for delivery
            showLeaveStatusChange.value = hasPackagesOutForDelivery.first()
          }
          // Switching to `DO_NOT_LEAVE` stops here without refetching the scheduling options.
          if (signatureRequired) return@launch

          // Options are fetched again only after switching to `LEAVE`, with the same error
          // handling and empty fallback as in `init`.
          viewModelScope.launch {
            getAutoSchedulingOptionsUseCase(Unit).collect {
              autoSchedulingOptions.value = when (it) {
                is Result.Success -> it.data
                is Result.Error -> {
                  if (it.cause is IOException) {
                    sendMessage(stringResMessage(R.string.error_connection))
                  } else {
                    sendMessage(stringResMessage(R.string.error_generic))
                  }
                  AutoSchedulingOptions()
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The factory takes no runtime arguments, so every dependency of the constructor comes from
   * injection.
   */
  @AssistedFactory interface Factory {
    fun create(): AutoSchedulingViewModel
  }
}
