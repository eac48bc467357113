package com.elrilor.resident.csat.data

import com.elrilor.resident.csat.domain.ResidentCsat
import com.elrilor.resident.packages.data.FetchPackageDto
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The delivery date is the first package's last change, or the survey's timestamp when it lists no
 * packages. The name renders as first name, a space, the last initial, then a period.
 */
@JsonClass(generateAdapter = true)
data class ResidentCsatResponseDTO(
    val driverBatchFetchPackageId: Int = -1,
    val timestamp: OffsetDateTime = OffsetDateTime.MIN,
    val packages: List<FetchPackageDto> = emptyList(),
    val driver: DriverCsatDTO = DriverCsatDTO(),
    val negativeFeedbackCodes: List<CsatReasonCode> = emptyList(),
    val reviewUrl: String?,
) {
    fun toDomain(): ResidentCsat {
        return ResidentCsat(
            driver.driverUserProfileImageUrl,
            driver.driverFirstName + " " + driver.driverLastInitial + ".",
            packages.firstOrNull { it.sender != null }?.sender,
            packages.size,
            packages.firstOrNull()?.lastModifiedDate ?: timestamp,
            reviewUrl,
            driverBatchFetchPackageId,
            negativeFeedbackCodes
        )
    }
}
