package com.elrilor.resident.featureflags.mappers

/**
 * One flag as a [FeatureMapper] maps it: flag name to domain feature, or null when the DTO is not
 * the mapper's.
 */
typealias FeatureFlagMapEntry = Pair<String, Any>?
