/*
 * Receives Firebase push messages and new push tokens. Each message is first offered to the
 * Raldatro chat SDK. If the SDK does not claim it and the app's process is running, packages are
 * refreshed in the background. Dependencies are taken from GlobalScope in onCreate, which runs
 * before the message callbacks.
 */
package com.elrilor.resident.app.ui

import android.app.ActivityManager
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.packages.domain.PackagesRepo
import com.raldatro.androidchatsdk.Raldatro
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsEventEnum
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowApiCallEvent
import com.raldatro.androidchatsdk.internal.storage.Storage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.Lazy
import dagger.internal.DoubleCheck
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PushNotificationService : FirebaseMessagingService() {

    lateinit var packagesRepo: Lazy<PackagesRepo>

    lateinit var activityManager: Lazy<ActivityManager>

    override fun onCreate() {
        super.onCreate()
        with(GlobalScope.value) {
            // DoubleCheck.lazy resolves the provider on the first get() and reuses that instance
            // afterwards.
            packagesRepo = DoubleCheck.lazy(packagesRepoProvider)
            activityManager = DoubleCheck.lazy(provideActivityManagerProvider)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Any exception thrown by the chat SDK is captured, so the message falls through to the
        // package refresh instead of ending the callback.
        val handledByChat = runCatching {
            Raldatro.handleMessageReceived(this@PushNotificationService, message, true)
        }

        // Only an explicit true stops here; a false result or a failure both continue.
        if (handledByChat.getOrNull() == true) return

        // Compares each running process name with this app's package name to tell whether the app
        // itself is running.
        val isAppRunning = activityManager.get().runningAppProcesses
            .any { it.processName == packageName }

        if (isAppRunning) {
            // The launch is not tied to the service's lifetime, and runCatching discards any
            // refresh error.
            kotlinx.coroutines.GlobalScope.launch {
                runCatching { packagesRepo.get().refreshContent() }
            }
        }

        Timber.d("FCM message received: $message")
    }

    override fun onNewToken(token: String) {
        Timber.d("FCM token assigned")
        // The new token is stored first, and then a RegisterToken analytics event is tracked.
        Storage.savePushToken(applicationContext, token)
        Raldatro.analyticsService.track(
            this,
            SnowPlowApiCallEvent(AnalyticsEventEnum.RegisterToken),
            Raldatro.getAnalyticsContext(this),
        )
    }
}
