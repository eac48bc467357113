/*
 * Renaming a constant leaves reported data unchanged as long as its type string stays the same.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

/**
 * The public SDK calls reported with SnowPlowApiCallEvent; type is the name sent in the payload.
 */
enum class AnalyticsEventEnum(val type: String) {
    Initialize("initialize"),
    SetUser("setUser"),
    RegisterToken("registerToken"),
    Logout("logout"),
}
