/*
 * Ties Firebase services to a numeric user id: Crashlytics and Analytics receive it as their user
 * id, and messaging subscribes to a per-user topic.
 */
package com.elrilor.resident.core.domain

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.CoroutineDispatcher

class FirebaseAppStartConnectUseCase(
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(parameters: Long) {
        val id = parameters.toString()
        Firebase.crashlytics.setUserId(id)
        Firebase.analytics.setUserId(id)

        // For example, id 42 subscribes to the topic user-resident-42.
        Firebase.messaging.subscribeToTopic("user-resident-${id}")
    }
}
