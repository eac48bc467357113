/*
 * UI state holding the list of banners to display.
 */
package com.elrilor.resident.banner.ui

import com.elrilor.resident.banner.domain.models.Banner

class BannersViewState(val banners: List<Banner>)
