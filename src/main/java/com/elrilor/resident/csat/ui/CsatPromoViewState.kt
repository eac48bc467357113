/*
 * States for the feedback promo: a card with delivery details, a vanishing state that wraps the
 * prior state (possibly null), and two fixed outcome states.
 */
package com.elrilor.resident.csat.ui

sealed class CsatPromoViewState {
    data class Initial(
        val driverProfileImage: String?,
        val driverName: String,
        val sender: String?,
        val packageCount: Int,
        val deliveryDate: String
    ) : CsatPromoViewState()

    data class Vanishing(
        val oldState: CsatPromoViewState?
    ) : CsatPromoViewState()

    object Positive : CsatPromoViewState()
    object SupportResponse : CsatPromoViewState()
}
