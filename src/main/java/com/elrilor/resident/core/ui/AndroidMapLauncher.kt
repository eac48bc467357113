package com.elrilor.resident.core.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URLEncoder

class AndroidMapLauncher(val context: Context) : MapLauncher {
    override fun launchMap(lat: Double?, long: Double?, query: String?) {
        // A null query adds nothing; otherwise the text is URL-encoded so spaces, '&' or '#'
        // cannot break the geo URI.
        val encodedQuery = query?.let { "?q=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
        val coordinates = if (lat != null && long != null) "$lat,$long" else "0,0"
        val gmmIntentUri = Uri.parse("geo:$coordinates$encodedQuery")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            // Starts the map activity in a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        }
    }
}
