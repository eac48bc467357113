package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase
import com.elrilor.resident.core.domain.GetDeliveryPreferenceUseCase
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.ViewResult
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel(
    assistedFactory = DeliverySchedulingViewModel.Factory::class
)
internal class DeliverySchedulingViewModel @AssistedInject constructor(
    private val unzonedTimeFormatter: DateTimeFormatter,
    private val dateDisplayTransformer: DateDisplayStringResourceTransformer,
    private val warehousePickupEnabledUseCase: WarehousePickupEnabledUseCase,
    private val getDeliveryOptionsUseCase: GetDeliveryOptionsUseCase,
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
     * Null means the user has not picked a delivery window yet.
     */
    private val selectedOption: MutableStateFlow<DeliveryOption?> = MutableStateFlow(null)
    /**
     * Null means no leave/don't-leave choice has been made; the scheduled view then shows no
     * signature line.
     */
    private val leaveSelection: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Starts at the current time in the system default zone.
     */
    private val selectedDate = MutableStateFlow(ZonedDateTime.now())
    /**
     * Built once in init because its content never changes.
     */
    private val cancellationViewState: DeliverySchedulingViewState.Completed
    private var cachedPackage: FetchPackage? = null

    private var cachedOptions: Map<LocalDate, List<DeliveryWindow>>? = null
    private var cachedWaiver: CharSequence? = null
    private var cachedWarehouseTimezone: ZoneId? = null

    private val schedulingStep = MutableStateFlow(SchedulingStep.LOADING)

    private var initialLoad = true

    /**
     * Does nothing until both a delivery window and a leave/don't-leave choice are set, so calling
     * it early is a no-op.
     */
    fun onNewFlowCompleted() {
        val option = selectedOption.value ?: return
        val isLeaveSelected = leaveSelection.value ?: return
        val preference =
            if (isLeaveSelected) DeliveryPreference.LEAVE else DeliveryPreference.DO_NOT_LEAVE
        viewModelScope.launch {
            // The step flow feeds the combined state, so the screen shows loading while the
            // scheduling call runs.
            schedulingStep.value = SchedulingStep.LOADING
            val schedulingResult =
                schedulingPackageUseCase(
                    SchedulePackageUseCase.Params(option, packageId, preference),
                )

            // Any result other than an error counts as scheduled; on an error the user is sent
            // back to window selection to pick again.
            if (schedulingResult is Result.Error) {
                sendMessage(stringResMessage(R.string.generic_errorMessage))
                schedulingStep.value = SchedulingStep.WINDOW_SELECTION
            } else {
                schedulingStep.value = SchedulingStep.SCHEDULED
            }
        }
    }

    /**
     * Any of the six sources emitting rebuilds the whole view state. WhileSubscribed stops the
     * upstream flows when nothing collects, and collectors see Loading until the first combined
     * value.
     */
    val state: StateFlow<ViewResult<DeliverySchedulingViewState>> =
        combine(
            getPackageUseCase(packageId)
                .transform { fetchPackage ->
                    cachedPackage = fetchPackage
                    // Caching the package here lets the scheduled view read its type without
                    // collecting the package flow again.
                    emit(fetchPackage)
                },
            selectedDate,
            selectedOption,
            userDataUseCase(Unit),
            oversizeFeatureUseCase(Unit),
            schedulingStep,
        ) { values ->
            genViewState(values)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = ViewResult.Loading(null),
        )

    /**
     * False when there is no cached user or no residential user, not only when the building policy
     * differs.
     */
    fun warehouseSupportsLeave(): Boolean =
        userDataRepo.cachedUser?.residentialUser?.buildingPackageDeliveryPolicy == BuildingDeliveryPolicy.LEAVE

    // The signature line is only shown for oversize packages while the oversize feature is enabled.
    private suspend fun genScheduledWindowViewState(
        scheduledTime: OffsetDateTime,
        selectedWindow: DeliveryWindow,
        zoneId: ZoneId,
    ): DeliverySchedulingViewState.Completed {
        // Takes the flag's current value, suspending until the feature flow first emits.
        val oversizeEnabled = oversizeFeatureUseCase(Unit).first()
        // False until the package flow has emitted, so no signature line is shown before then.
        val isOversize = cachedPackage?.fetchPackageType == PackageType.OVERSIZE
        // The window times are formatted in the given zone, not the zone the formatter was built
        // with.
        val (startTime, endTime) =
            unzonedTimeFormatter.withZone(zoneId).let {
                it.format(selectedWindow.startTime) to it.format(selectedWindow.endTime)
            }
        val signatureText: StringResource =
            if (oversizeEnabled && isOversize) {
                // Leaving the package at the door means no signature; not leaving it means one is
                // required.
                when (leaveSelection.value) {
                    true -> StringResource.SingleString(R.string.oversizeDeliveryPreferenceSignatureNotRequired)
                    false -> StringResource.SingleString(R.string.oversizeDeliveryPreferenceSignatureRequired)
                    null -> StringResource.NoValue
                }
            } else {
                StringResource.NoValue
            }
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
