/*
 * Wraps StorageDataDto under the JSON key data so that it can be handled as a UserFeatureDto.
 */
package com.elrilor.resident.storage.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StorageUserFeatureFlagDto(
  val data: StorageDataDto,
) : UserFeatureDto
