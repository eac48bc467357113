package com.elrilor.resident.storage.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

import com.elrilor.resident.core.data.AuthenticatedApi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Holds the applied coupon code in memory, and persists how often the one-month-free storage promo
 * was dismissed.
 */
class StorageRepo(
    private val api: AuthenticatedApi,
    private val prefs: DataStore<Preferences>
) {
    private var couponCode: String? = null
    private var cachedCoupon: StorageCoupon? = null

    private val _dismissedOneMonthFreePromoForSession = MutableStateFlow(false)
    val dismissedOneMonthFreePromoForSession = _dismissedOneMonthFreePromoForSession.asStateFlow()

    /**
     * Hides the promo for good once it has been dismissed five times.
     */
    val dismissedOneMonthFreePromoPermanently = prefs.data
        .map {
            // A missing key counts as zero dismissals.
            val count = it[PreferencesKeys.intKey("storage_promo_dismissals_06_02")] ?: 0
            count >= 5
        }

    suspend fun markStorageOneMonthFreePromoDismissed() {
        // The read and increment happen in one edit, so dismissals made at the same time are not
        // lost.
        prefs.edit { preferences ->
            val count = (preferences[PreferencesKeys.intKey("storage_promo_dismissals_06_02")] ?: 0) + 1
            preferences[PreferencesKeys.intKey("storage_promo_dismissals_06_02")] = count
        }
    }

    suspend fun loadCoupon(): StorageCoupon? {
        // A cached coupon is returned without checking the current code.
        cachedCoupon?.let { return it }
        // With no code applied there is nothing to validate.
        couponCode ?: return null
        // Network or mapping failures give null instead of throwing.
        return runCatching {
            api.validateCoupon(couponCode!!).toDomain()
        }.getOrNull()
    }

    suspend fun testAndApplyCoupon(code: String?): StorageCoupon? {
        if (code.isNullOrBlank()) return null
        // Any failure from validation or mapping returns null.
        return runCatching {
            val response = api.validateCoupon(code)
            val coupon = response.toDomain()
            cachedCoupon = coupon
            if (couponCode != code) {
                couponCode = code
                cachedCoupon = null
            }
            coupon
        }.getOrNull()
    }
}
