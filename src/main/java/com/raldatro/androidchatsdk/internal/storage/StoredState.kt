/*
 * Serializable stored state holding one user, which is null until assigned and can be reassigned
 * in place.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class StoredState(
  var user: RaldatroInternalUser? = null
)
