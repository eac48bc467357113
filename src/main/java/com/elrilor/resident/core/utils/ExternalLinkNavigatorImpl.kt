/*
 * Opens a URL through an ACTION_VIEW intent on the held Context, and logs a warning instead of
 * throwing when no installed app can handle it.
 */
package com.elrilor.resident.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import timber.log.Timber

/**
 * An implementation of [ExternalLinkNavigator].
 */
class ExternalLinkNavigatorImpl(
    private val context: Context
): ExternalLinkNavigator {

    override fun open(url: String) {
        val uri = Uri.parse(url)
        // NEW_TASK lets a non-Activity Context start the intent, and the application id extra lets
        // browsers reuse one window for this package's links.
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(
                Browser.EXTRA_APPLICATION_ID,
                context.packageName
            )

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException){
            Timber.w(
                e,
                "Unable to find Activity to launch external link intent: $intent"
            )
        }

    }
}
