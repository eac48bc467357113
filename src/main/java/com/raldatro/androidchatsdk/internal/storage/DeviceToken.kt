/*
 * Serializable device token; by default it is unregistered and tied to no customer id.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceToken(
    val value: String,
    val registeredWithCustomerId: String? = null,
    val registered: Boolean = false
)
