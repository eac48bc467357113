/*
 * Turns an incoming link Uri into DeeplinkEvent values on a shared flow that collectors read
 * through events. handleLink picks the event by the last path segment, and a null Uri or one with
 * no path segments emits nothing. Any other segment goes to checkQuery, which emits a coupon event
 * and logs an install event when those query parameters are present.
 */
package com.elrilor.resident.core.domain

import android.net.Uri
import androidx.core.os.bundleOf
import com.elrilor.resident.core.domain.DeeplinkEvent.LoginEvent
import com.elrilor.resident.core.domain.DeeplinkEvent.MyPackages
import com.elrilor.resident.core.domain.DeeplinkEvent.StorageCouponEvent
import com.elrilor.resident.core.domain.DeeplinkEvent.Treats
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

abstract class DeeplinkHandler {

    /**
     * A replay of 1 keeps the latest event for a collector that subscribes after it was emitted.
     */
    protected val deeplinkEvents = MutableSharedFlow<DeeplinkEvent>(1)
    public val events = deeplinkEvents.asSharedFlow()

    public suspend fun handleLink(deepLink: Uri?) {
        // The query is cleared before logging, so the password parameter of a login link is never
        // written to the log.
        Timber.i("DEEPLINKS handling link: ${deepLink?.buildUpon()?.clearQuery()?.build()}")
        when (deepLink?.lastPathSegment ?: return) {
            "login" -> {
                // A login link missing either the email or the password parameter emits nothing.
                val email = deepLink.getQueryParameter("email") ?: return
                val password = deepLink.getQueryParameter("password") ?: return
                deeplinkEvents.emit(LoginEvent(email, password))
            }
            "treats" -> deeplinkEvents.emit(Treats)
            "myPackages" -> deeplinkEvents.emit(MyPackages)
            else -> checkQuery(deepLink)
        }
    }

    suspend fun checkQuery(deepLink: Uri?) {
        deepLink?.getQueryParameter("coupon")?.let {
            Timber.i("DEEPLINKS emitting coupon link event")
            deeplinkEvents.emit(StorageCouponEvent(it))
        }
        // check ad campaign
        deepLink?.getQueryParameter("campaign")?.let { campaign ->
            when (campaign) {
                "appinstall" -> {
                    val bundle = bundleOf("userId" to AnalyticsUtil.userId)
                    AnalyticsUtil.log(event = "didInstallResidentApp", bundle)
                }
            }
        }
    }
}
