/*
 * Holds the driver, delivery and reason-code data that one satisfaction survey shows.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.csat.data.CsatReasonCode
import java.time.OffsetDateTime

data class ResidentCsat(
  val driverProfileImage: String?,
  val driverName: String,
  val sender: String?,
  val packageCount: Int,
  val deliveryDate: OffsetDateTime,
  val warehouseGoogleUrl: String?,
  val driverBatchFetchPackageId: Int,
  val negativeFeedbackCodes: List<CsatReasonCode>
) {
  /**
   * Only the -1 package id decides emptiness; no other field is checked.
   */
  val isEmpty: Boolean
    get() = driverBatchFetchPackageId == -1
}
