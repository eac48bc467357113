/*
 * Drives the delivery scheduling screen for one package by combining the package's options, the
 * chosen date and option, user data, the oversize feature flag and the current step into one view
 * state flow. Each user action (submit, cancel, leave-at-door choice, waiver acceptance, done)
 * runs use cases in viewModelScope coroutines and moves the shared schedulingStep, which the
 * combined flow turns back into UI. Oversize packages under the enabled feature take a new flow,
 * which collects the leave-at-door choice first and then schedules with a preference. Other
 * packages take an old flow, which schedules first and may ask about leaving afterwards. The
 * cached fields carry data from earlier loads and results into later actions, and they are null
 * until set.
 */
package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase
import com.elrilor.resident.core.domain.GetDeliveryPreferenceUseCase
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase
import com.elrilor.resident.core.domain.LeaveAtDoorWaiverResult
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.NavigationTargetEvent
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.data.PackageType
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.GetPackageUseCase
import com.elrilor.resident.scheduling.domain.AfterSchedulingUseCase
import com.elrilor.resident.scheduling.domain.CancelPackageUseCase
import com.elrilor.resident.scheduling.domain.GetDeliveryOptionsUseCase
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFeatureUseCase
import com.elrilor.resident.scheduling.domain.SchedulePackageUseCase
import com.elrilor.resident.warehouse_pickup.domain.WarehousePickupEnabledUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The Factory supplies packageId at creation time, and every other dependency is injected.
 * ViewMessenger and NavigationStream are implemented by delegating to the injected instances.
 */
@HiltViewModel(
    assistedFactory = DeliverySchedulingViewModel.Factory::class
)
internal class DeliverySchedulingViewModel @AssistedInject constructor(
    internal val unzonedTimeFormatter: DateTimeFormatter,
    internal val dateDisplayTransformer: DateDisplayStringResourceTransformer,
    internal val warehousePickupEnabledUseCase: WarehousePickupEnabledUseCase,
    internal val getDeliveryOptionsUseCase: GetDeliveryOptionsUseCase,
    private val getDeliveryPreferenceUseCase: GetDeliveryPreferenceUseCase,
    private val getLeaveAtDoorWaiverUserCase: GetLeaveAtDoorWaiverUserCase,
    private val acceptLeaveAtDoorWaiverUseCase: AcceptLeaveAtDoorWaiverUseCase,
    private val schedulingPackageUseCase: SchedulePackageUseCase,
    private val cancelPackageUseCase: CancelPackageUseCase,
    private val afterSchedulingUseCase: AfterSchedulingUseCase,
    private val oversizeFeatureUseCase: ScheduleOversizeFeatureUseCase,
    private val userDataRepo: UserDataRepo,
    @Assisted val packageId: Int,
    getPackageUseCase: GetPackageUseCase,
    userDataUseCase: UserDataUseCase,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
) : ViewModel(), ViewMessenger by viewMessenger, NavigationStream by navigationStream {
    @AssistedFactory
    interface Factory {
        fun create(packageId: Int): DeliverySchedulingViewModel
    }

    /**
     * The screen phase that the view state is built from. It starts as LOADING, returns to LOADING
     * while a schedule call is in flight, and every action below moves it.
     */
    enum class SchedulingStep {
        LOADING,
        WINDOW_SELECTION,
        SCHEDULED,
        PICKUP,
        CANCELED,
        LEAVE_AT_DOOR_SELECTION,
        LEAVE_AT_DOOR_WAIVER,
        AT_HOME_WAIVER,
    }

    /**
     * The chosen delivery option, which is null until the user picks one. clickSubmit and
     * onNewFlowCompleted do nothing while it is null.
     */
    internal val selectedOption: MutableStateFlow<DeliveryOption?> = MutableStateFlow(null)
    /**
     * The new flow's leave-at-door choice, which is null until the user makes it. While it is
     * null, onNewFlowCompleted returns early and the oversize signature line stays empty.
     */
    private val leaveSelection: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Starts at the current time in the system default zone.
     */
    internal val selectedDate = MutableStateFlow(ZonedDateTime.now())
    /**
     * A fixed completed state for cancellation, assigned once in init.
     */
    internal val cancellationViewState: DeliverySchedulingViewState.Completed
    internal var cachedPackage: FetchPackage? = null

    /**
     * Delivery windows grouped by calendar date.
     */
    internal var cachedOptions: Map<LocalDate, List<DeliveryWindow>>? = null
    /**
     * Waiver text from the most recent WaiverNeeded result, for display on the
     * LEAVE_AT_DOOR_WAIVER step.
     */
    internal var cachedWaiver: CharSequence? = null
    internal var cachedWarehouseTimezone: ZoneId? = null

    internal val schedulingStep = MutableStateFlow(SchedulingStep.LOADING)

    internal var initialLoad = true

    /**
     * Schedules using both new-flow choices, where true maps to LEAVE and false to DO_NOT_LEAVE.
     * It shows LOADING during the call, then SCHEDULED on success. On failure it shows the generic
     * error and goes back to WINDOW_SELECTION.
     */
    fun onNewFlowCompleted() {
        val option = selectedOption.value ?: return
        val isLeaveSelected = leaveSelection.value ?: return
        val preference =
            if (isLeaveSelected) DeliveryPreference.LEAVE else DeliveryPreference.DO_NOT_LEAVE
        viewModelScope.launch {
            schedulingStep.value = SchedulingStep.LOADING
            val schedulingResult =
                schedulingPackageUseCase(
                    SchedulePackageUseCase.Params(option, packageId, preference),
                )

            if (schedulingResult is Result.Error) {
                sendMessage(stringResMessage(R.string.generic_errorMessage))
                schedulingStep.value = SchedulingStep.WINDOW_SELECTION
            } else {
                schedulingStep.value = SchedulingStep.SCHEDULED
            }
        }
    }

    /**
     * Shared while at least one subscriber exists, and it starts as Loading with no data. Property
     * initializers run top to bottom, so this must stay below the state flows it reads. Because
     * the first source is a cold flow builder, getPackageUseCase runs again each time collection
     * restarts.
     */
    val state: StateFlow<ViewResult<DeliverySchedulingViewState>> =
        DeliverySchedulingCombinedFlow(
            arrayOf<Flow<Any?>>(
                // The package and its delivery options; the collector caches both and navigates
                // back when the package is gone.
                flow {
                    DeliveryOptionsTransform(getPackageUseCase(packageId), this@DeliverySchedulingViewModel, navigationStream)(this)
                },
                selectedDate,
                selectedOption,
                userDataUseCase(Unit),
                oversizeFeatureUseCase(Unit),
                schedulingStep,
            ),
            this,
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = ViewResult.Loading(null),
        )

    /**
     * Returns true only when the cached user's building policy is LEAVE. A missing cached user or
     * residential user gives false, which sends an oversize submit straight to the not-leaving
     * path.
     */
    fun warehouseSupportsLeave(): Boolean =
        userDataRepo.cachedUser?.residentialUser?.buildingPackageDeliveryPolicy == BuildingDeliveryPolicy.LEAVE

    // The signature line is only shown for oversize packages while the oversize feature is enabled.
    internal suspend fun genScheduledWindowViewState(
        scheduledTime: OffsetDateTime,
        selectedWindow: DeliveryWindow,
        zoneId: ZoneId,
    ): DeliverySchedulingViewState.Completed {
        // Reads the feature flag's current value once instead of observing it.
        val oversizeEnabled = oversizeFeatureUseCase(Unit).first()
        val isOversize = cachedPackage?.fetchPackageType == PackageType.OVERSIZE
        // withZone applies zoneId to both window ends before the injected pattern formats them, so
        // start and end display in the same zone.
        val (startTime, endTime) =
            unzonedTimeFormatter.withZone(zoneId).let {
                it.format(selectedWindow.startTime) to it.format(selectedWindow.endTime)
            }
        val signatureText: StringResource =
            if (oversizeEnabled && isOversize) {
                // true means no signature is required and false means one is required. null,
                // meaning no new-flow choice was made, shows no line.
                when (leaveSelection.value) {
                    true -> StringResource.SingleString(R.string.oversizeDeliveryPreferenceSignatureNotRequired)
                    false -> StringResource.SingleString(R.string.oversizeDeliveryPreferenceSignatureRequired)
                    null -> StringResource.NoValue
                }
            } else {
                StringResource.NoValue
            }
        // The arguments, in order, are the scheduled icon, the title, the date text, the window
        // text formatted from start and end, and the signature line.
        return DeliverySchedulingViewState.Completed(
            R.drawable.ic_scheduled_indicator,
            StringResource.SingleString(R.string.deliveryScheduling_deliveryScheduled),
            dateDisplayTransformer(zoneId, scheduledTime),
            StringResource.Formatted(
                R.string.packageDetails_deliveryWindow,
                arrayOf<Any>(startTime, endTime).toList(),
            ),
            signatureText,
        )
    }

    /**
     * Asks AfterSchedulingUseCase which screen follows scheduling for this package and the current
     * option. The two named screens replace this scheduling route, and any other answer only pops
     * back.
     */
    private suspend fun clickDone(pkg: FetchPackage) {
        when (
            afterSchedulingUseCase(
                AfterSchedulingUseCase.Params(
                    selectedOption.value,
                    pkg,
                ),
            )
        ) {
            AfterSchedulingUseCase.AfterSchedulingScreen.SERVICE_DELAY -> {
                sendNavigationEvent(
                    // Pops this package's scheduling screen, so back does not return to it.
                    NavigationTargetEvent("serviceDelay", navOptions = ClickDoneNavOptionsFirst(this)),
                )
            }
            // Pops the scheduling route inclusively in the same way as the service delay branch,
            // through its own options object.
            AfterSchedulingUseCase.AfterSchedulingScreen.OVERSIZE_CONFIRMATION -> {
                sendNavigationEvent(
                    NavigationTargetEvent("oversizeConfirmation", navOptions = ClickDoneNavOptionsSecond(this)),
                )
            }
            else -> popBackStack()
        }
    }

    /**
     * Close on the completed step. Without a cached package there is nothing to follow up, so it
     * only pops back.
     */
    fun clickDone() {
        viewModelScope.launch {
            cachedPackage?.let { clickDone(it) } ?: popBackStack()
        }
    }

    /**
     * For an oversize, non-pickup package under the enabled feature, the leave-at-door choice
     * comes before scheduling. A LEAVE-policy building shows the selection step, and any other
     * building records "do not leave" right away. Everything else is scheduled immediately through
     * the old flow.
     */
    fun clickSubmit() = viewModelScope.launch {
        val option: DeliveryOption = selectedOption.value ?: return@launch
        if (oversizeFeatureUseCase(Unit).first() &&
            cachedPackage?.fetchPackageType == PackageType.OVERSIZE &&
            option != DeliveryOption.WarehousePickup
        ) {
            if (warehouseSupportsLeave()) {
                schedulingStep.value = SchedulingStep.LEAVE_AT_DOOR_SELECTION
            } else {
                viewModelScope.launch {
                    // onLeaveAtDoorSelection reads the flag and the package type again. If they
                    // are unchanged, this takes the new flow with leave set to false and moves to
                    // AT_HOME_WAIVER, and termsChecked does not affect that path.
                    onLeaveAtDoorSelection(false, true)
                }
            }
            return@launch
        }
        // Reads selectedOption again, so an option cleared during the flag read stops the submit
        // here.
        val value = selectedOption.value
        if (value != null) {
            // Set before launching so that LOADING shows while the schedule call runs.
            schedulingStep.value = SchedulingStep.LOADING
            viewModelScope.launch {
                clickSubmitOldFlow(value)
            }
        }
    }

    /**
     * Schedules with no delivery preference, then picks the next step from the result.
     */
    private suspend fun clickSubmitOldFlow(option: DeliveryOption) {
        val result = schedulingPackageUseCase(
            SchedulePackageUseCase.Params(
                option = option,
                packageId = packageId,
                null,
            ),
        )
        // Sets WINDOW_SELECTION first, so a failure leaves the user on the picker. The success
        // branches below overwrite it.
        schedulingStep.value = SchedulingStep.WINDOW_SELECTION
        if (result is Result.Error) {
            sendMessage(
                stringResMessage(R.string.generic_errorMessage),
            )
            return
        }
        // When data() is true, the stored preference decides the next step. A LEAVE preference or
        // a FETCH_DO_NOT_LEAVE building ends at SCHEDULED, and anything else asks about leaving.
        // For example, a DO_NOT_LEAVE preference or a null policy goes to LEAVE_AT_DOOR_SELECTION.
        if (result.data() == true) {
            val policy = getDeliveryPreferenceUseCase(Unit)
            if (policy?.deliveryPreference == DeliveryPreference.LEAVE ||
                policy?.deliveryPolicy == BuildingDeliveryPolicy.FETCH_DO_NOT_LEAVE
            ) {
                schedulingStep.value = SchedulingStep.SCHEDULED
            } else {
                schedulingStep.value = SchedulingStep.LEAVE_AT_DOOR_SELECTION
            }
        } else if (option == DeliveryOption.WarehousePickup) {
            schedulingStep.value = SchedulingStep.PICKUP
        } else {
            schedulingStep.value = SchedulingStep.SCHEDULED
        }
    }

    /**
     * Cancels the package. On failure it shows the generic error and returns to WINDOW_SELECTION.
     * On success it moves to CANCELED.
     */
    fun confirmCancelDialog() = viewModelScope.launch {
        val result = cancelPackageUseCase(packageId)
        val step = if (result is Result.Error) {
            sendMessage(stringResMessage(R.string.generic_errorMessage))
            SchedulingStep.WINDOW_SELECTION
        } else {
            SchedulingStep.CANCELED
        }
        schedulingStep.value = step
    }

    // Implementation of the leave at door business logic
    fun onLeaveAtDoorSelection(
        leave: Boolean,
        termsChecked: Boolean,
    ) = viewModelScope.launch {
        // The new flow applies only to oversize packages under the enabled feature, the same test
        // used in clickSubmit and onLeaveWaiverSelectionSuccess, so one package follows one flow
        // throughout.
        if (oversizeFeatureUseCase(Unit)
                .first() &&
            cachedPackage?.fetchPackageType == PackageType.OVERSIZE
        ) {
            viewModelScope.launch {
                onLeaveAtDoorSelectionNewFlow(leave)
            }
        } else {
            // Old flow
            viewModelScope.launch {
                onLeaveAtDoorSelectionOldFlow(leave, termsChecked)
            }
        }
    }

    /**
     * Leave At Door Selection Screen.
     * If user selects to not leave at door, store the selection and move to the at home waiver step.
     * If user selects to leave at door, get the waiver to display to them
     */
    private suspend fun onLeaveAtDoorSelectionNewFlow(leaveAtDoor: Boolean) {
        // Stored before branching, so onNewFlowCompleted and the signature line both see the
        // choice.
        leaveSelection.value = leaveAtDoor
        if (!leaveAtDoor) {
            schedulingStep.value = SchedulingStep.AT_HOME_WAIVER
        } else {
            // Passes optIn as true, whereas the old flow passes false.
            val result = getLeaveAtDoorWaiverUserCase(
                GetLeaveAtDoorWaiverUserCase.Params(
                    optIn = true
                )
            )
            when (result) {
                is LeaveAtDoorWaiverResult.Error -> {
                    // A failed waiver fetch keeps the user on the selection step and shows the
                    // generic error.
                    schedulingStep.value = SchedulingStep.LEAVE_AT_DOOR_SELECTION
                    sendMessage(stringResMessage(R.string.generic_errorMessage))
                }
                is LeaveAtDoorWaiverResult.WaiverAccepted -> {
                    // The waiver is already accepted, so scheduling happens right away with the
                    // LEAVE preference.
                    onNewFlowCompleted()
                }
                is LeaveAtDoorWaiverResult.WaiverNeeded -> {
                    cachedWaiver = result.waiver
                    schedulingStep.value = SchedulingStep.LEAVE_AT_DOOR_WAIVER
                }
            }
        }
    }

    /**
     * Leave At Door Selection Screen.
     * If user selects to not leave at door, continue to the scheduled step.
     * If user selects to leave at door without accepting the terms, show an error.
     * If user selects to leave at door and accepted the terms, get the waiver to display to them
     */
    private suspend fun onLeaveAtDoorSelectionOldFlow(
        leaveAtDoor: Boolean,
        isTermsChecked: Boolean
    ) {
        when {
            leaveAtDoor && isTermsChecked -> when (val result = getLeaveAtDoorWaiverUserCase(GetLeaveAtDoorWaiverUserCase.Params(optIn = false))) {
                is LeaveAtDoorWaiverResult.Error -> {
                    schedulingStep.value =
                        SchedulingStep.LEAVE_AT_DOOR_SELECTION
                    sendMessage(stringResMessage(R.string.generic_errorMessage))
                }
                is LeaveAtDoorWaiverResult.WaiverAccepted ->
                    schedulingStep.value = SchedulingStep.SCHEDULED
                is LeaveAtDoorWaiverResult.WaiverNeeded -> {
                    cachedWaiver = result.waiver
                    schedulingStep.value =
                        SchedulingStep.LEAVE_AT_DOOR_WAIVER
                }
            }
            // Choosing not to leave ends at SCHEDULED, because the old flow reaches this step only
            // after clickSubmitOldFlow has already scheduled the package.
            !leaveAtDoor -> schedulingStep.value = SchedulingStep.SCHEDULED
            else -> {
                schedulingStep.value =
                    SchedulingStep.LEAVE_AT_DOOR_SELECTION
                sendMessage(stringResMessage(R.string.error_acceptLeaveAtDoor))
            }
        }
    }

    /**
     * Accepts the waiver and continues through onLeaveWaiverSelectionSuccess on success. On any
     * other result, the error shows only if the user is still on the waiver step.
     */
    fun onLeaveWaiverSelection() = viewModelScope.launch {
        when (acceptLeaveAtDoorWaiverUseCase(Unit)) {
            is Result.Success -> viewModelScope.launch {
                onLeaveWaiverSelectionSuccess()
            }
            else -> if (schedulingStep.value == SchedulingStep.LEAVE_AT_DOOR_WAIVER) {
                sendMessage(stringResMessage(R.string.generic_errorMessage))
            }
        }
    }

    /**
     * New-flow packages still need scheduling with the stored choice, which goes through
     * onNewFlowCompleted. Old-flow packages were already scheduled, so they finish at SCHEDULED.
     */
    private suspend fun onLeaveWaiverSelectionSuccess() {
        if (oversizeFeatureUseCase(Unit).first() && cachedPackage?.fetchPackageType == PackageType.OVERSIZE) {
            onNewFlowCompleted()
        } else {
            schedulingStep.value = SchedulingStep.SCHEDULED
        }
    }


    /**
     * Builds the cancelled state once, with the cancelled icon and title and no date, window or
     * signature text.
     */
    init {
        cancellationViewState =
            DeliverySchedulingViewState.Completed(
                R.drawable.ic_cancelled_indicator,
                StringResource.SingleString(R.string.deliveryScheduling_deliveryCancelled),
                StringResource.NoValue,
                StringResource.NoValue,
                StringResource.NoValue,
            )
    }
}
