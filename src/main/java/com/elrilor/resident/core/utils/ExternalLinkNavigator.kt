package com.elrilor.resident.core.utils

/**
 * An interface for opening content hosted at an external and intent-compatible
 * address.
 */
interface ExternalLinkNavigator {

    /**
     * Open [url] in an external app that can view it.
     */
    fun open(url: String)
}
