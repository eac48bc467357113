/*
 * Public singleton entry point for the chat SDK. initialize checks the settings and starts an
 * asynchronous push-token fetch. It then builds the analytics service from the stored device token
 * and configures it with any stored configuration and the stored user. Next it creates the
 * notification channel, saves the settings and records an initialize event. Only after all of that
 * does it mark the SDK as initialized. Every later public call checks that flag first.
 * handleMessageReceived reports false when the flag is unset, and setUser throws.
 */
package com.raldatro.androidchatsdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.raldatro.androidchatsdk.internal.ChatActivity
import com.raldatro.androidchatsdk.internal.analytics.AnalyticsService
import com.raldatro.androidchatsdk.internal.analytics.AnalyticsServiceImpl
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsContext
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsEventEnum
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowApiCallEvent
import com.raldatro.androidchatsdk.internal.messaging.NotificationUtils
import com.raldatro.androidchatsdk.internal.storage.RaldatroInternalUser
import com.raldatro.androidchatsdk.internal.storage.Storage
import com.raldatro.androidchatsdk.models.EventInterface
import com.raldatro.androidchatsdk.models.RaldatroError
import com.raldatro.androidchatsdk.models.NotificationConfig
import com.raldatro.androidchatsdk.models.Settings
import com.raldatro.androidchatsdk.models.SidekickError
import com.raldatro.androidchatsdk.models.SidekickEvent
import com.raldatro.androidchatsdk.models.User
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.URI

object Raldatro {
    /**
     * Set only as the last step of a successful initialize, so an initialize that throws partway
     * leaves this false and can be called again.
     */
    internal var initialized: Boolean = false

    /**
     * Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var analyticsService: AnalyticsService

    /**
     * Reads the saved settings with a non-null assertion, so this must only run after initialize
     * has saved them.
     */
    internal fun getAnalyticsContext(context: Context): AnalyticsContext {
        val settings = Storage.loadSettings(context)
        val deviceToken = Storage.loadDeviceToken(context)
        return AnalyticsContext(
            appId = settings!!.appId,
            isChatVisible = ChatActivity.isChatActivityVisible(),
            isPushTokenRegistered = deviceToken.registered,
            isPushNotificationEnabled =
                NotificationUtils.isNotificationChannelEnabled(context)
        )
    }

    /**
     * Raldatro SDK other customizable fields.
     *
     * @property eventInterface Event interface for notifying client apps.
     * @property notificationConfig Notification Config for setup customized notifications
     */
    @JvmField
    var eventInterface: EventInterface = object : EventInterface {
        override fun onMessageReceived(conversationId: String) {}
        override fun onError(error: SidekickError) {
            error.toString()
        }

        override fun onEvent(event: SidekickEvent) {
            event.toString()
        }
    }

    @JvmField
    var notificationConfig: NotificationConfig = NotificationConfig()


    /**
     * Register an instance of a Customer with Raldatro.
     *
     * @param context used for saving persistent data
     * @param settings the settings for this instance of the Raldatro SDK
     */
    fun initialize(context: Context, settings: Settings, eventInterface: EventInterface) {
        // Repeat calls return silently, keeping the first settings and event interface; the new
        // arguments are ignored.
        if (this.initialized) {
            return
        }
        // The environment is either a known stage or a custom URI.
        val settingsValid = settings.appId.isNotEmpty() && when (settings.environment) {
            "PROD", "STAGING" -> true
            "" -> false
            else -> {
                // Any other environment is parsed as a URI, and only a non-blank scheme decides
                // validity. A malformed string makes the URI constructor throw URISyntaxException,
                // which is not caught here.
                val uri = URI(settings.environment)
                val schemeValid = uri.scheme.isNotBlank()
                uri.authority.isNotBlank()
                schemeValid
            }
        }
        // An empty appId or empty environment stops initialization before any Firebase or storage
        // work.
        if (!settingsValid) {
            throw RaldatroError.InternalError("Invalid settings")
        }

        // Try to fetch a push token.
        try {
            FirebaseApp.initializeApp(context.applicationContext)
            // The token arrives asynchronously, so the device token loaded below is whatever was
            // stored before this call, not the token fetched here.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception
                    return@addOnCompleteListener
                }
                // A null token is skipped, leaving any previously saved token in place.
                val token = task.result
                token?.let {
                    Storage.savePushToken(context.applicationContext, it)
                }
            }
        } catch (e: IOException) {
            // Only IOException is turned into a RaldatroError; other exceptions propagate
            // unchanged.
            throw RaldatroError.InternalError("Failed to initialize Firebase. Please double check your firebase configuration details.")
        }

        val deviceToken = Storage.loadDeviceToken(context)
        this.analyticsService = AnalyticsServiceImpl(deviceToken.value)
        // The stored configuration is optional; missing fields are passed as empty strings, and
        // eventHost keeps only the part before the first colon, so "host:443" becomes "host".
        Storage.loadConfiguration(context)?.let {
            this.analyticsService.set(
                context,
                it.orgId.orEmpty(),
                it.raldatroSite.orEmpty(),
                it.raldatroStage.orEmpty(),
                it.eventHost?.split(":")?.get(0).orEmpty()
            )
        }
        val user = Storage.loadUser(context);
        this.analyticsService.set(context, user.raldatroCustomerId);

        NotificationUtils.createNotificationChannel(context.applicationContext)
        // Settings must be saved before the track call two lines down, because getAnalyticsContext
        // reads them back from storage.
        Storage.saveSettings(context.applicationContext, settings)
        this.eventInterface = eventInterface
        analyticsService.track(context, SnowPlowApiCallEvent(AnalyticsEventEnum.Initialize), getAnalyticsContext(context))
        // Setting the flag last means the other public methods stay blocked until every step above
        // has succeeded.
        this.initialized = true
    }

    /**
     * Handle incoming messages from Firebase Messaging.
     * Should be called from [com.google.firebase.messaging.FirebaseMessagingService].onMessageReceived.
     *
     * @param context the application or service context
     * @param message the incoming message
     */
    fun handleMessageReceived(context: Context, message: RemoteMessage, local: Boolean = false): Boolean {
        // Before initialization the message is not handled, and false is returned so the caller
        // can process it itself.
        if (!initialized) {
            return false
        }
        return NotificationUtils.handleMessageReceived(context, message, local)
    }

    /**
     * Set the Raldatro user.
     *
     * @param user The User object containing all the relevant information.
     *
     * @throws RaldatroError An error, if thrown, indicates the [user] was not set.
     */
    @Throws(RaldatroError.NotInitialized::class, RaldatroError.UserAlreadyDefined::class)
    fun setUser(context: Context, user: User) {
        if (!initialized) {
            throw RaldatroError.NotInitialized("Cannot setUser when not initialized!")
        }
        // The user cannot change while the chat screen is visible.
        if (ChatActivity.isChatActivityVisible()) {
            throw RaldatroError.UserAlreadyDefined()
        }

        // Stored through the application context so no activity context is held in storage.
        Storage.updateUser(context.applicationContext, RaldatroInternalUser(user))
        analyticsService.track(context, SnowPlowApiCallEvent(AnalyticsEventEnum.SetUser), getAnalyticsContext(context))
    }

    internal fun isOnline(context: Context): Boolean {
        // Returns true only when the active network reports Wi-Fi, cellular, Ethernet or Bluetooth
        // transport. A missing connectivity service, no active network or missing capabilities all
        // give false. Only the transport type is checked, not whether the internet is reachable.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                return connectivityManager.getNetworkCapabilities(network)?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    ) {
                        return true
                    } else {
                        return false
                    }
                } ?: false
            }
        }
        return false
    }
}
