/*
 * Hands the pending dynamic link's Uri to the handler, and handleLink ignores a null link.
 */
package com.elrilor.resident.core.domain

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

suspend fun handlePendingLink(
    deeplinkHandler: FirebaseDeeplinkHandler,
    pendingLink: PendingDynamicLinkData
) {
    deeplinkHandler.handleLink(pendingLink.link)
}
