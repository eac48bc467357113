/*
 * Shows a splash screen until a stored session restore has been attempted, then renders the
 * Compose app with flags for whether auth data and an address exist. Every collaborator is built
 * by hand from the global app component at the start of onCreate, so all lateinit fields are set
 * before the content and coroutines read them. onCreate then starts flows that connect Firebase on
 * user id and login changes, keeps an analytics user id flow collected, and hands any dynamic link
 * to the deeplink handler. Later lifecycle callbacks restart the review trigger on each start,
 * cancel it on destroy, and re-check notification settings on each resume.
 */
package com.elrilor.resident.app.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.elrilor.resident.auth.domain.GetLoginStateUseCase
import com.elrilor.resident.auth.domain.RestoreSessionUseCase
import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.core.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.elrilor.resident.core.di.DispatcherModule_ProvidesMainDispatcherFactory
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.domain.AnalyticsUserIdUseCase
import com.elrilor.resident.core.domain.DeeplinkHandler
import com.elrilor.resident.core.domain.FirebaseAppStartConnectUseCase
import com.elrilor.resident.core.domain.FirebaseDeeplinkHandler
import com.elrilor.resident.core.domain.FirebaseLoginConnectUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase
import com.elrilor.resident.reviews.domain.PlayStoreReviewShownUseCase
import com.elrilor.resident.reviews.domain.PlayStoreReviewStatusUseCase
import com.elrilor.resident.reviews.domain.PlayStoreReviewTrigger
import com.elrilor.resident.settings.domain.CheckNotificationSettingsUseCase
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NavigationHostActivity : AppCompatActivity() {
    /**
     * attempted gates both the splash and the content, hasAuthData is true only after a successful
     * restore, and hasAddress is true only when that success reports addressNeeded as false.
     */
    data class SessionRestoreViewState(
        val attempted: Boolean,
        val hasAuthData: Boolean,
        val hasAddress: Boolean
    )

    /**
     * These fields are assigned only in onCreate; onStart, onResume and onDestroy read them and
     * depend on onCreate having run first, or they throw UninitializedPropertyAccessException.
     */
    lateinit var playStoreReviewTrigger: PlayStoreReviewTrigger
    lateinit var restoreSessionUseCase: RestoreSessionUseCase
    internal lateinit var checkNotificationSettingsUseCase: CheckNotificationSettingsUseCase
    lateinit var navigationResizesForKeyboardLookup: RouteResizesForKeyboardLookup
    lateinit var userDataUseCase: UserDataUseCase
    lateinit var loginStateUseCase: GetLoginStateUseCase
    lateinit var firebaseAppStartConnectUseCase: FirebaseAppStartConnectUseCase
    lateinit var firebaseLoginConnectUseCase: FirebaseLoginConnectUseCase
    lateinit var deeplinkHandler: DeeplinkHandler
    lateinit var analyticsUserIdUseCase: AnalyticsUserIdUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All-false start state keeps the splash up and makes setContent draw nothing until the
        // restore finishes.
        val sessionRestoreViewState = MutableStateFlow(SessionRestoreViewState(false, false, false))
        // Keep the splash screen until the session restore has been attempted
        installSplashScreen().apply {
            // The splash is released as soon as attempted turns true, whether the restore
            // succeeded or not.
            setKeepOnScreenCondition {
                !sessionRestoreViewState.value.attempted
            }
        }

        // Use cases get IO or main dispatchers from the same dispatcherModule, plus repositories
        // pulled from the component's providers.
        GlobalScope.value
            .appComponent
            .run {
                // The trigger is bound to this activity; its status check combines package groups
                // from the packages and session repos with the review repo.
                playStoreReviewTrigger = PlayStoreReviewTrigger(
                    this@NavigationHostActivity,
                    PlayStoreReviewStatusUseCase(
                        GetPackageGroupsUseCase(
                            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule),
                            packagesRepoProvider.get(),
                            sessionRepoProvider.get()
                        ),
                        playStoreReviewRepoProvider.get(),
                        DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule)
                    ),
                    PlayStoreReviewShownUseCase(playStoreReviewRepoProvider.get()),
                    DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule)
                )
                restoreSessionUseCase = RestoreSessionUseCase(
                    sessionRepoProvider.get(),
                    userDataRepoProvider.get(),
                    DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule)
                )
                checkNotificationSettingsUseCase = CheckNotificationSettingsUseCase(
                    NotificationManagerCompat.from(provideGlobalContextProvider.get()),
                    userDataRepoProvider.get(),
                    DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule)
                )
                navigationResizesForKeyboardLookup = RouteResizesForKeyboardLookup()
                userDataUseCase = UserDataUseCase(
                    userDataRepoProvider.get(),
                    warehouseRepoProvider.get(),
                    DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule)
                )
                loginStateUseCase = GetLoginStateUseCase(
                    sessionRepoProvider.get(),
                    DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule)
                )
                firebaseAppStartConnectUseCase = FirebaseAppStartConnectUseCase(
                    DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule)
                )
                firebaseLoginConnectUseCase = FirebaseLoginConnectUseCase(
                    DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule)
                )
                // Created as the concrete Firebase type because the dynamic link callback below
                // casts back to it.
                deeplinkHandler = FirebaseDeeplinkHandler()
                analyticsUserIdUseCase = AnalyticsUserIdUseCase(
                    userDataRepoProvider.get(),
                    DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule)
                )
            }

        // Nothing is composed behind the splash; the app appears only once the restore result has
        // been written to the state.
        setContent {
            val viewState = sessionRestoreViewState.collectAsState()
            if (viewState.value.attempted) {
                FetchResidentApp(
                    viewState.value.hasAuthData,
                    viewState.value.hasAddress,
                    navigationResizesForKeyboardLookup,
                    deeplinkHandler
                )
            }
        }

        lifecycleScope.launch {
            // Worked cases: Success whose first has addressNeeded false gives (true, true, true);
            // Success with addressNeeded true or null data gives (true, true, false); any other
            // result gives (true, false, false).
            val result = restoreSessionUseCase(Unit)
            sessionRestoreViewState.value = SessionRestoreViewState(
                true,
                result is Result.Success,
                (result as? Result.Success)?.data?.first?.addressNeeded == false
            )
        }

        lifecycleScope.launch {
            // Null user data and repeated ids are dropped, so the Firebase connect runs once per
            // distinct non-null user id.
            userDataUseCase(Unit)
                .map { it?.userId }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { firebaseAppStartConnectUseCase(it) }
        }

        lifecycleScope.launch {
            // Only LoggedIn states pass, so a login by the same user id right after a previous one
            // does not connect again.
            loginStateUseCase(Unit)
                .filterIsInstance<SessionRepo.State.LoggedIn>()
                .map { it.authenticationData.userId }
                .distinctUntilChanged()
                .collect { firebaseLoginConnectUseCase(it) }
        }

        lifecycleScope.launch {
            // collect() with no action only keeps the flow running for this activity's lifecycle;
            // the use case does its work upstream.
            analyticsUserIdUseCase(Unit).collect()
        }

        // The cast holds because onCreate assigns a FirebaseDeeplinkHandler above.
        val handler = deeplinkHandler as FirebaseDeeplinkHandler
        // Passing this activity to addOnCompleteListener makes the Task API remove the listener
        // when the activity stops.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnCompleteListener(this) { task -> handler.onDeeplinkIntentOpened(task) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // job is nullable, so the call is skipped when no review job is pending.
        playStoreReviewTrigger.job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so settings changed while the activity was paused are checked
        // again.
        lifecycleScope.launch {
            checkNotificationSettingsUseCase(Unit)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first keeps a job from an earlier start from running alongside the new one.
        playStoreReviewTrigger.job?.cancel()
        playStoreReviewTrigger.start()
    }
}
