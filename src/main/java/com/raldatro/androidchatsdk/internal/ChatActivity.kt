/*
 * Shows the chat web page, with the title and address taken from stored SDK settings and
 * configuration. It keeps a static visibility flag that other code reads through
 * isChatActivityVisible; the flag is set on resume and cleared on pause.
 */
package com.raldatro.androidchatsdk.internal

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.elrilor.resident.R
import com.raldatro.androidchatsdk.internal.messaging.NotificationUtils
import com.raldatro.androidchatsdk.internal.storage.Storage

/**
 * The chat screen (layout activity_chat: a loading view and the chat web view). Opened from a
 * chat push notification; while it is on screen no notification is shown and the user cannot be
 * replaced.
 */
class ChatActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        Storage.loadSettings(this)?.let { title = it.uiConfiguration.headerConfiguration.titleText }
        val clusterUrl = Storage.loadConfiguration(this)?.clusterUrl
        // With no stored configuration, or a blank URL, the web view loads nothing.
        if (!clusterUrl.isNullOrBlank()) {
            findViewById<WebView>(R.id.webView)?.loadUrl(clusterUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        visible = true
        // The user now sees the conversation, so the stored unread messages are done with.
        NotificationUtils.clearUnreadMessages(this)
    }

    override fun onPause() {
        // Cleared before super.onPause, so code checking during the pause already sees the screen
        // as hidden.
        visible = false
        super.onPause()
    }

    companion object {
        /**
         * Static, so every instance shares it, and it reflects whichever one last resumed or
         * paused.
         */
        private var visible = false

        fun isChatActivityVisible(): Boolean = visible
    }
}
