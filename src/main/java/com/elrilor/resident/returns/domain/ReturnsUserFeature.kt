/*
 * Domain feature entry that ReturnsInfoCollector looks for among the values of the user-feature
 * map.
 */
package com.elrilor.resident.returns.domain

class ReturnsUserFeature(
    val enabled: Boolean,
    val location: String,
)
