/*
 * Serializable header appearance settings for the chat screen.
 */
package com.raldatro.androidchatsdk.models

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * Both colors default to opaque green, packed as ARGB ints by Color.argb.
 */
@Serializable
class UIHeaderConfiguration(
    val titleText: String = "Sidekick Chat",
    val backgroundColor: Int = Color.argb(255, 0, 255, 0),
    val statusBarColor: Int = Color.argb(255, 0, 255, 0),
    val closeText: String = "",
    val closeAlignmentLeft: Boolean = true
)
