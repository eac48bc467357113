/*
 * A banner image is either a drawable resource ID or remote.
 */
package com.elrilor.resident.banner.domain.models

sealed class BannerImage() {

    class LocalImageResource(val drawableSrcId: Int) : BannerImage() {
        val resourcePosition = 1
    }

    class RemoteImage : BannerImage()

}
