/*
 * The events DeeplinkHandler emits: two without data, one with a coupon code, and one with login
 * credentials.
 */
package com.elrilor.resident.core.domain

sealed class DeeplinkEvent {
    object MyPackages : DeeplinkEvent()
    object Treats : DeeplinkEvent()
    data class StorageCouponEvent(val couponCode: String) : DeeplinkEvent()
    data class LoginEvent(val email: String, val password: String) : DeeplinkEvent()
}
