/*
 * Tracks whether storage promotions were dismissed and looks up storage coupons. Per-session
 * dismissals live in in-memory state flows that start false for each repo instance. Permanent
 * dismissals are read from DataStore preferences as flows. Coupon checks go through the API. A
 * successful testAndApplyCoupon caches the code and the coupon, and loadCoupon then reuses them.
 */
package com.elrilor.resident.storage.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

import com.elrilor.resident.core.data.AuthenticatedApi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StorageRepo(
    private val api: AuthenticatedApi,
    private val prefs: DataStore<Preferences>
) {
    /**
     * Set only by testAndApplyCoupon, together with cachedCoupon, after a validation succeeds.
     */
    var couponCode: String? = null
    var cachedCoupon: StorageCoupon? = null

    private val _dismissedOneMonthFreePromoForSession = MutableStateFlow(false)
    val dismissedOneMonthFreePromoForSession = _dismissedOneMonthFreePromoForSession.asStateFlow()

    val dismissedOneMonthFreePromoPermanently = prefs.data
        .map {
            // A missing key counts as 0. For example, the fifth call to
            // markStorageOneMonthFreePromoDismissed stores 5, and this flow then emits true.
            val count = it[intPreferencesKey("storage_promo_dismissals_06_02")] ?: 0
            count >= 5
        }

    private val _dismissedCustomStoragePromoForSession = MutableStateFlow(false)
    val dismissedCustomStoragePromoForSession = _dismissedCustomStoragePromoForSession.asStateFlow()

    val dismissedCustomStoragePromoPermanently = prefs.data
        .map { it[booleanPreferencesKey("storage_custom_promo_dismissed")] ?: false }

    suspend fun markCustomStoragePromoDismissed() {
        _dismissedCustomStoragePromoForSession.value = true
        // The session flag is set before the suspending write, so the session flow changes even if
        // the write is still pending.
        prefs.edit { it[booleanPreferencesKey("storage_custom_promo_dismissed")] = true }
    }

    suspend fun markStoragePromoViewed() {
        prefs.edit { it[booleanPreferencesKey("storage_promo_viewed")] = true }
    }

    suspend fun markStorageOneMonthFreePromoDismissed() {
        _dismissedOneMonthFreePromoForSession.value = true
        // The read and increment happen inside a single edit transaction, so each call adds
        // exactly one to the stored count.
        prefs.edit { preferences ->
            val count = (preferences[intPreferencesKey("storage_promo_dismissals_06_02")] ?: 0) + 1
            preferences[intPreferencesKey("storage_promo_dismissals_06_02")] = count
        }
    }

    /**
     * Returns the in-memory coupon first. Otherwise it revalidates the stored code, and any API or
     * mapping failure yields null instead of an exception.
     */
    suspend fun loadCoupon(): StorageCoupon? {
        cachedCoupon?.let { return it }
        couponCode ?: return null
        return runCatching {
            api.validateCoupon(couponCode!!).toDomain()
        }.getOrNull()
    }

    suspend fun testAndApplyCoupon(code: String?): StorageCoupon? {
        if (code.isNullOrBlank()) return null
        return runCatching {
            val response = api.validateCoupon(code)
            val coupon = response.toDomain()
            couponCode = code
            cachedCoupon = coupon
            coupon
        }.getOrNull()
    }
}
