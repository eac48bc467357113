/*
 * Banner content with an optional image; metaData is always null.
 */
package com.elrilor.resident.banner.domain.models

class Banner(
    val title: String,
    val header: String,
    val content: String,
    val image: BannerImage?
) {

    val metaData: BannerMetaData? = null

}
