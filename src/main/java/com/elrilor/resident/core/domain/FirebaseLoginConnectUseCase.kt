package com.elrilor.resident.core.domain

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineDispatcher

class FirebaseLoginConnectUseCase(dispatcher: CoroutineDispatcher) : SuspendUseCase<Long, Unit>(dispatcher) {

    // Resets the installation id and messaging token, then subscribes to the user's topic
    override suspend fun execute(params: Long) {
        // The installation and token are cleared before subscribing, so that messages for a
        // previous user stop reaching this install.
        FirebaseInstallations.getInstance().delete()
        FirebaseMessaging.getInstance().deleteToken()
        // The topic is built from the user id, so 42 gives "user-resident-42".
        FirebaseMessaging.getInstance().subscribeToTopic("user-resident-$params")
    }
}
