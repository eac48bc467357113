/*
 * Open serializable base class for events that carry a type.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The transient type is left out of encoding, and decoding falls back to Unknown.
 */
@Serializable
internal open class Event(

    @Transient
    open val type: EventType = EventType.Unknown
)
