/*
 * Describes one delivery window by its string start and end times and an integer ID, with a shared
 * NEXT_AVAILABLE instance.
 */
package com.elrilor.resident.autoscheduling.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutoSchedulingWindow(
  val endTime: String,
  val startTime: String,
  val deliveryWindowId: Int
) {
  companion object {
    @JvmField
    val NEXT_AVAILABLE = AutoSchedulingWindow("", "", -1)
  }
}
