/*
 * Holds a string key with a string value, both encoded and decoded as fields by
 * kotlinx.serialization.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal class PayloadGeneric(val key: String, val value: String)
