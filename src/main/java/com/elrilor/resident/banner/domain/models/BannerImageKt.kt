package com.elrilor.resident.banner.domain.models

/**
 * Yields this as a LocalImageResource only when its resourcePosition matches expectedPosition,
 * otherwise null.
 */
fun BannerImage.getLocalImageResourceFor(expectedPosition: Int): BannerImage.LocalImageResource? {
    return when (this) {
        is BannerImage.LocalImageResource -> if (resourcePosition == expectedPosition) this else null

        else -> null
    }
}
