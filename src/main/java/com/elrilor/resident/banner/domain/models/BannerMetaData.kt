package com.elrilor.resident.banner.domain.models

/**
 * Currently not in use. Can be any kind of extra data necessary for formatting or action for this banner
 */
class BannerMetaData {
}
