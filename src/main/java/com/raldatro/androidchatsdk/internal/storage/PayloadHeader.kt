/*
 * Holds only a string key, with no value, in a form kotlinx.serialization can encode and decode.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal class PayloadHeader(val key: String)
