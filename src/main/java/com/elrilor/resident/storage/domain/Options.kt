/*
 * Display options with defaults: caption and add-to-cart shown, a blank title, and no details
 * text, button text resource or details route.
 */
package com.elrilor.resident.storage.domain

import androidx.annotation.StringRes

data class Options(
    val hidePhotoCaption: Boolean = false,
    val hideAddToCart: Boolean = false,
    val title: String = "",
    @StringRes val detailsText: Int? = null,
    @StringRes val CTAButton: Int? = null,
    val detailsRoute: String? = null,
)
