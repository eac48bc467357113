/*
 * Domain form of the concierge feature, exposing only whether calling is enabled.
 */
package com.elrilor.resident.support.domain

class ConciergeUserFeature(val callingEnabled: Boolean)
