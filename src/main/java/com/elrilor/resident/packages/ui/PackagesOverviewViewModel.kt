/*
 * Builds the current-packages overview state from package groups, user data, warehouse info and
 * local UI flags, and turns user actions into navigation or flag changes. Local toggles are
 * MutableStateFlows that feed _mutableUi, which in turn feeds state, so flipping any flag re-emits
 * the whole list. Each state emission also stores the groups in cachedPackages, and the
 * index-based click handlers read that list, so an index only resolves against the last emitted
 * list. Refreshes run on lifecycle start, on refresh(), and whenever the combined user changes.
 * Treats, banners and returns are exposed as separate flows.
 */
package com.elrilor.resident.packages.ui

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.autoscheduling.domain.AutoSchedulingReminderUseCase
import com.elrilor.resident.banner.domain.GetBannersUseCase
import com.elrilor.resident.banner.ui.BannersViewState
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.ResidentialUser
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.QRCodeGenerator
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.PackageType
import com.elrilor.resident.packages.domain.SchedulingStatus
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase
import com.elrilor.resident.packages.domain.PackageDetails
import com.elrilor.resident.packages.domain.PackageDetailsUseCase
import com.elrilor.resident.packages.domain.PackageGroup
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase
import com.elrilor.resident.returns.domain.ReturnsUseCase
import com.elrilor.resident.treats.domain.GetTreatsUseCase
import com.elrilor.resident.treats.ui.TreatsPromoViewState
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * NavigationStream is delegated to the injected navigationStream, and the class is a
 * DefaultLifecycleObserver, so onStart only refreshes once the view model is registered with a
 * lifecycle.
 */
class PackagesOverviewViewModel constructor(
    private val treatsUseCase: GetTreatsUseCase,
    warehouseRepo: WarehouseRepo,
    getPackagesUseCase: GetPackageGroupsUseCase,
    getUserData: UserDataUseCase,
    private val packageDetailsUseCase: PackageDetailsUseCase,
    private val packageDetailsToViewStateTransformer: PackageDetailsToViewStateTransformer,
    private val refreshPackagesUseCase: RefreshPackagesUseCase,
    private val autoSchedulingReminderUseCase: AutoSchedulingReminderUseCase,
    private val packageGroupToViewStateTransformer: PackageGroupToViewStateTransformer,
    private val statusVisualizerTransformer: PackageGroupToStatusVisualizerViewStateTransformer,
    val qrCodeGenerator: QRCodeGenerator,
    private val prefManager: PrefManager,
    returnsUseCase: ReturnsUseCase,
    private val navigationStream: NavigationStream,
    getBannersUseCase: GetBannersUseCase
) : ViewModel(), DefaultLifecycleObserver, NavigationStream by navigationStream {
    /**
     * Last residential user seen by state. It stays null until a non-null user arrives, and while
     * it is null, initialLoad is reported as true.
     */
    private var cachedUserData: ResidentialUser? = null

    /**
     * Written on every state emission, so it only stays current while state is collected
     * (WhileSubscribed stops upstream otherwise).
     */
    private var cachedPackages: List<PackageGroup> = emptyList()
    /**
     * Only refresh() sets this; the onStart refresh runs without raising the refreshing flag.
     */
    private val _refreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Once set it is never cleared, so the reminder stays hidden for the rest of this view model's
     * life.
     */
    private val _autoSchedulingReminderDismissed = MutableStateFlow(false)
    /**
     * Null means no details sheet is shown.
     */
    private val _displayedDetails = MutableStateFlow<PackageDetails?>(null)
    private val _displayedWarehousePickup = MutableStateFlow(false)
    private val _displayedPickupCode = MutableStateFlow(false)
    /**
     * Exposed on its own and not part of the mutable UI state that state carries.
     */
    val displayedPickupCode = _displayedPickupCode.asStateFlow()
    // The reminder last reported as needed; dismissing stores it as shown.
    private var pendingReminder: AutoSchedulingReminderUseCase.Reminder? = null
    /**
     * combine waits for every source, so onStart(false) lets the UI emit before the reminder check
     * answers. The filter passes only true, so a later null never hides a reminder once it has
     * been reported. For example, if the check emits null first, that null is dropped and the
     * value stays false. onEach keeps pendingReminder for dismissal.
     */
    private val _mutableUi: StateFlow<CurrentPackagesMutableUiState> = combine(
        _refreshing,
        autoSchedulingReminderUseCase.checkAutoSchedulingReminderNeeded()
            .onEach { pendingReminder = it }.map { it != null }.filter { it }.onStart { emit(false) },
        _autoSchedulingReminderDismissed,
        _displayedDetails,
        _displayedWarehousePickup
    ) { refreshing, reminderNeeded, reminderDismissed, displayedDetails, warehouseDetailsShown ->
        CurrentPackagesMutableUiState(
            isRefreshing = refreshing,
            showAutoSchedulingReminder = reminderNeeded && !reminderDismissed,
            displayedDetails = packageDetailsToViewStateTransformer(displayedDetails),
            showWarehousePickup = warehouseDetailsShown
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CurrentPackagesMutableUiState(
            isRefreshing = true,
            showAutoSchedulingReminder = false,
            displayedDetails = null,
            showWarehousePickup = false
        )
    )

    /**
     * Joins package groups, user data, local UI state and the warehouse into the screen state. The
     * initial value reports a refreshing first load with no items.
     */
    val state: StateFlow<CurrentPackagesListState> = combine(
        getPackagesUseCase(GetPackageGroupsUseCase.Params.Current),
        getUserData(Unit),
        _mutableUi,
        warehouseRepo.warehouse
    ) { packageGroups, userData, mutableState, warehouse ->

        // When the user changes, force a package refresh
        if (cachedUserData != userData?.residentialUser) {
            // Updated before refresh() is called. refresh() sets _refreshing, which re-emits
            // through _mutableUi into this combine, and because the user now matches, that
            // emission does not refresh again.
            cachedUserData = userData?.residentialUser
            refresh()
        }

        // Indices into this list match the order of items below, which the click handlers rely on.
        cachedPackages = packageGroups

        // Each group must hold at least one package; first() throws NoSuchElementException on an
        // empty group.
        val packagesViewState = packageGroups.map { group ->
            val first = group.packages.first()
            // The status visualizer state is wrapped in a new MutableStateFlow on each emission,
            // so it holds a snapshot rather than updating in place.
            CurrentPackageItemState(
                representativePackageId = first.fetchPackageId,
                oversize = group.packages.any { it.fetchPackageType == PackageType.OVERSIZE },
                statusVisualizerViewModel = MutableStateFlow(
                    statusVisualizerTransformer(userData?.residentialUser, group, warehouse)
                ),
                residentialUserCode = userData?.residentialUser?.userCode,
                packageGroup = packageGroupToViewStateTransformer(group),
                schedulingButtonTextRes = when (first.schedulingStatus) {
                    SchedulingStatus.UNAVAILABLE -> StringResource.NoValue
                    // The quantity follows the group size; a group of 3 packages gives
                    // Quantity(count = 3).
                    SchedulingStatus.INITIAL_SCHEDULE -> StringResource.Quantity(
                        count = group.packages.size
                    )
                    SchedulingStatus.RESCHEDULE -> StringResource.SingleString(R.string.action_editScheduledGroup)
                }
            )
        }

        // Load warehouse info when a package has an active pickup but no warehouse is loaded yet
        if (warehouse == null) {
            // Reads the snapshot just built, so this asks for warehouse info on every emission
            // where the warehouse is null and at least one group has an active pickup.
            val anyWarehousePickupPackage = packagesViewState.any {
                it.statusVisualizerViewModel.value.pickupActive
            }
            if (anyWarehousePickupPackage) {
                warehouseRepo.loadWarehouseInfo()
            }
        }

        // initialLoad stays true until a non-null residential user has been seen.
        CurrentPackagesListState(
            items = packagesViewState,
            greetingName = userData?.firstName,
            mutableUi = mutableState,
            initialLoad = cachedUserData == null
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = CurrentPackagesListState(
            items = emptyList(),
            greetingName = null,
            initialLoad = true,
            mutableUi = CurrentPackagesMutableUiState(
                isRefreshing = true,
                showAutoSchedulingReminder = false,
                displayedDetails = null,
                showWarehousePickup = false
            )
        )
    )

    /**
     * Stays null on the first launch, when the tutorial is shown instead of loading treats.
     */
    private val _treatsState = MutableStateFlow<TreatsPromoViewState?>(null)
    val treatsState = _treatsState.asStateFlow()
    /**
     * Null until the first banners arrive or while no one collects.
     */
    val bannersState =
        getBannersUseCase(Unit).map { BannersViewState(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val returnsState =
        returnsUseCase(Unit).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * On first launch the tutorial flag is set before navigating, so the tutorial only opens once.
     * On later launches, treats load instead.
     */
    init {
        if (!prefManager.hasShownTutorial) {
            prefManager.hasShownTutorial = true
            launchNavigation("tutorial/overview")
        } else {
            viewModelScope.launch {
                treatsUseCase(GetTreatsUseCase.Params.LoadCount()).collect {
                    // A later load replaces only info and keeps flashIncrement and hasBeenSeen.
                    // The first load starts unseen only when it is the first treat.
                    _treatsState.update { state ->
                        state?.copy(info = it)
                            ?: TreatsPromoViewState(
                                info = it,
                                flashIncrement = 0,
                                hasBeenSeen = !it.isFirstTreat
                            )
                    }
                }
            }
        }
    }

    /**
     * Fires on each lifecycle start and leaves the refreshing flag untouched.
     */
    override fun onStart(owner: LifecycleOwner) {
        viewModelScope.launch { refreshIgnoringFailure() }
    }

    /**
     * Sets the flag before launching, so the spinner shows at once, and clears it after the
     * attempt whether or not it failed.
     */
    fun refresh() {
        _refreshing.value = true
        viewModelScope.launch {
            refreshIgnoringFailure()
            _refreshing.value = false
        }
    }

    private suspend fun refreshIgnoringFailure() {
        try {
            refreshPackagesUseCase(Unit)
        } catch (t: Throwable) {
            // Refresh failures are ignored; refresh() clears its flag either way
        }
    }

    /**
     * Indices come from the displayed list and are checked against cachedPackages; an out-of-range
     * index only logs. Basic details appear first and the fuller details follow.
     */
    fun showDetails(index: Int, indexInGroup: Int) {
        viewModelScope.launch {
            val packageGroup = cachedPackages.getOrNull(index)
                ?: return@launch Timber.e("Attempted to open details for an invalid package group index")
            val fetchPackage = packageGroup.packages.getOrNull(indexInGroup)
                ?: return@launch Timber.e("Attempted to open details for an invalid package within a group")

            val basicDetails = packageDetailsUseCase(PackageDetailsUseCase.Params.BasicDetails(packageGroup, fetchPackage))

            _displayedDetails.value = basicDetails
            // The additional details replace the basic ones only if the sheet still holds them. If
            // the user hid the sheet or opened another package meanwhile, the late result is
            // dropped.
            _displayedDetails.compareAndSet(basicDetails, packageDetailsUseCase(PackageDetailsUseCase.Params.AdditionalDetails(basicDetails)))
        }
    }

    fun hideDetails() {
        _displayedDetails.value = null
    }

    /**
     * Scheduling is opened for the group's first package, like the button text computed in state.
     */
    fun clickScheduleAtIndex(index: Int) {
        val packageGroup = cachedPackages.getOrNull(index)
            ?: return Timber.e("Attempted to schedule an invalid package group index")
        launchNavigation("scheduling/${packageGroup.packages.first().fetchPackageId}")
    }

    fun scheduleOversizeDelivery() {
        // The oversize info modal's schedule button opens scheduling for the received oversize
        // package it was shown for.
        val pkg = cachedPackages.flatMap { it.packages }.firstOrNull {
            it.status == DeliveryStatus.RECEIVED && it.fetchPackageType == PackageType.OVERSIZE
        } ?: return Timber.e("Attempted to schedule an oversize delivery without a received oversize package")
        launchNavigation("scheduling/${pkg.fetchPackageId}")
    }

    /**
     * Details are read before hideDetails() clears them.
     */
    fun clickScheduleInDetailsWindow() {
        val details = _displayedDetails.value ?: return
        hideDetails()
        launchNavigation("scheduling/${details.pkg.fetchPackageId}")
    }

    fun clickSupportInDetailsWindow() {
        hideDetails()
        launchNavigation("support")
    }

    fun clickHistory() {
        launchNavigation("history")
    }

    fun showPickupQrCode() {
        _displayedPickupCode.value = true
    }

    fun hidePickupQrCode() {
        _displayedPickupCode.value = false
    }

    fun showWarehouseDetails() {
        _displayedWarehousePickup.value = true
    }

    fun hideWarehouseDetails() {
        _displayedWarehousePickup.value = false
    }

    fun dismissAutoSchedulingReminder() {
        // Only hides the reminder on screen; storing it as shown is a separate launched call.
        _autoSchedulingReminderDismissed.value = true
        // Stored as shown so the next reminder (or none) comes up on a later visit.
        pendingReminder?.let { viewModelScope.launch { autoSchedulingReminderUseCase.storeReminderShown(it) } }
    }

    fun treatsShown() {
        // The first treat counts as seen once its promo has been on screen.
        prefManager.isFirstTreat = false
    }

    fun treatsTapped() {
        launchNavigation("treats")
    }

    /**
     * Each treats handler does nothing while no treats state has loaded.
     */
    fun hideTreats() {
        _treatsState.update { it?.copy(hasBeenSeen = true) }
    }

    fun nextTreat() {
        // Steps the counter by one, while treatsPageSelected sets it directly to the page index.
        _treatsState.update { it?.copy(flashIncrement = it.flashIncrement + 1) }
    }

    fun treatsPageSelected(page: Int) {
        _treatsState.update { it?.copy(flashIncrement = page) }
    }

    fun returnsSelected() {
        // Uri.encode keeps characters such as slashes in the location from breaking the route
        // path. Nothing happens before returns data has loaded.
        val location = returnsState.value?.location ?: return
        launchNavigation("returns/${Uri.encode(location)}")
    }

    /**
     * Creates instances with their dependencies supplied elsewhere.
     */
    interface Factory {
        fun create(): PackagesOverviewViewModel
    }
}
