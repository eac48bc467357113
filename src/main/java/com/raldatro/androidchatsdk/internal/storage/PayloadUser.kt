package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

/**
 * RaldatroInternalUser must also be serializable, since value is encoded as a nested object.
 */
@Serializable
internal class PayloadUser(val key: String, val value: RaldatroInternalUser)
