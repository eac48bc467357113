package com.elrilor.resident.featureflags.domain

/**
 * The active user's feature flags: flag name (e.g. "storage-by-building-v2") to its domain feature.
 */
typealias FeatureFlagMap = Map<String, Any>
