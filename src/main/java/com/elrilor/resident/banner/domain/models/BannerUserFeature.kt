/*
 * Groups a list of banners into one feature value.
 */
package com.elrilor.resident.banner.domain.models

class BannerUserFeature(
    val banners: List<Banner>
) {

}
