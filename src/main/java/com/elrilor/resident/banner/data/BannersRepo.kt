/*
 * Keeps a read-only banner list in step with the feature-flag stream. On construction it
 * subscribes to the user's features, picks the first banner feature among them and publishes its
 * banners. When no banner feature is present, it publishes an empty list.
 */
package com.elrilor.resident.banner.data

import com.elrilor.resident.banner.domain.models.Banner
import com.elrilor.resident.banner.domain.models.BannerUserFeature
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class BannersRepo(
    featureFlagRepo: FeatureFlagRepo
) {
    private val _banners = MutableStateFlow<List<Banner>>(emptyList())
    val banners = _banners.asStateFlow()

    init {
        featureFlagRepo.userFeatures
            .map { features ->
                features.values.filterIsInstance<BannerUserFeature>().firstOrNull()
            }.onEach {
                handleBanners(it)
            }.launchIn(GlobalScope)
    }

    private fun handleBanners(
        feature: BannerUserFeature?
    ) {
        // The whole list is replaced, so a later emission without a banner feature clears banners
        // published earlier.
        _banners.update { feature?.banners ?: emptyList() }
    }
}
