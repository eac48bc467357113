package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Subscription

/**
 * View state for the storage overview screen.
 *
 * @property storageSubscriptions Lists of subscriptions by date
 * @property requestReturnIntent Return request to send, or null
 */
data class StorageOverviewViewState(
    val storageSubscriptions: Map<String, List<Subscription>>?,
    val requestReturnIntent: ReturnRequestType?
) {
    /**
     * Carries the message body to send, either by SMS or by email.
     */
    sealed class ReturnRequestType {
        data class Sms(val bodyText: String) : ReturnRequestType()
        data class Email(val bodyText: String) : ReturnRequestType()
    }
}
