/*
 * Opens the link annotated at a tapped text offset.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

private class TermsAndConditionsLinkLambda(
    private val annotatedString: AnnotatedString,
    private val uriHandler: UriHandler,
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Only "URL"-tagged annotations covering offset count; the first one's item goes to the
        // handler, and if there is none, nothing happens.
        annotatedString.getStringAnnotations("URL", offset, offset)
            .firstOrNull()?.let { annotation ->
                uriHandler.openUri(annotation.item)
            }
    }
}
