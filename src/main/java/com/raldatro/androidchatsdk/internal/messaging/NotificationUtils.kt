/*
 * Handles chat push messages from Firebase Cloud Messaging and the single Android notification
 * that shows them. handleMessageReceived checks each message for the Raldatro flag, stores its
 * body through Storage, posts or refreshes the notification from all stored messages when allowed,
 * and tracks a Snowplow notification event. The channel id comes from one string resource, so
 * channel creation, posting and the settings screen all refer to the same channel.
 * createNotificationChannel is expected to run before isNotificationChannelEnabled, which reads
 * the channel's importance directly.
 */
package com.raldatro.androidchatsdk.internal.messaging

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import com.elrilor.resident.R
import com.raldatro.androidchatsdk.Raldatro
import com.raldatro.androidchatsdk.internal.ChatActivity
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowNotificationEvent
import com.raldatro.androidchatsdk.internal.storage.Message
import com.raldatro.androidchatsdk.internal.storage.Messages
import com.raldatro.androidchatsdk.internal.storage.Storage
import com.raldatro.androidchatsdk.models.NotificationConfig
import com.google.firebase.messaging.RemoteMessage

internal object NotificationUtils {

    private const val TAG = "NotificationUtils"

    /**
     * Used by both notify and cancel, so each new post replaces the previous chat notification and
     * clearPushNotifications removes it.
     */
    private const val notificationId = 44

    /**
     * Posts an inbox-style notification from the stored messages; messagesModel must hold at least
     * one message, because the content text reads the last one.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createNotificationWithMessages(context: Context, notificationConfig: NotificationConfig, messagesModel: Messages) {
        val channelId = getChannelId(context)
        val newIntent = Intent(
            context,
            ChatActivity::class.java
        ).run {
            // run returns the Intent that putExtra hands back; CLEAR_TOP with SINGLE_TOP reuses a
            // ChatActivity already on top, and the extra marks the launch as coming from a push.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("FromPushNotification", true)
        }

        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed there;
        // older versions use FLAG_ONE_SHOT, which lets the intent fire once.
        val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                context,
                0,
                newIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                newIntent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        val inboxStyle = NotificationCompat.InboxStyle()

        // Blank config strings are skipped, so the style keeps its own title and summary.
        if (notificationConfig.contentTitle.isNotBlank()) {
            inboxStyle.setBigContentTitle(
                notificationConfig.contentTitle
            )
        }
        if (notificationConfig.summaryText.isNotBlank()) {
            inboxStyle.setSummaryText(
                notificationConfig.summaryText
            )
        }

        // Keeps the newest recentMessageCount non-user messages, newest first: five agent messages
        // with a count of 3 add lines for the fifth, fourth and third and give a number of 3. A
        // message with a null body still counts but adds no line, and a negative count makes
        // takeLast throw.
        val numUnreadMessages = messagesModel.messages
            .filter {
                !it.isUser
            }
            .takeLast(notificationConfig.recentMessageCount)
            .asReversed()
            .onEach {
                it.body?.let { messageBody ->
                    inboxStyle.addLine(
                        messageBody
                    )
                }
            }
            .size

        val smallIconId = notificationConfig.smallIcon

        // The collapsed content text is the very last stored message, whether or not it came from
        // the user.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSmallIcon(smallIconId)
            .setContentText(
                messagesModel.messages.last().body
            )
            .setStyle(inboxStyle)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setNumber(numUnreadMessages)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    fun clearPushNotifications(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Creates the high-importance channel that posted notifications use; calling it again with the
     * same id does not add a second channel.
     */
    fun createNotificationChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = context.getString(R.string.default_notification_channel_name)
        val channelId = getChannelId(context)

        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Messages from Agents"
            setShowBadge(true)
            // Public visibility lets the full message text appear on the lock screen.
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Handles messages which were routed to the service and pushed via Google's FCM.
     * @param context The application context which the SDK can use.
     * @param message The message, already extracted from the Firebase wrapper.
     * @param backgroundMessage When true, no notification is shown for the message.
     * @return A boolean value that is true if the incoming message was meant for the Raldatro SDK and false otherwise.
     */
    fun handleMessageReceived(context: Context, message: RemoteMessage, backgroundMessage: Boolean): Boolean {
        var messageData: Map<String, String>? = message.data
        // Without data, the payload is rebuilt from the intent extras, keeping only String values
        // whose keys are not Firebase fields such as google.* or gcm.* keys, from, message_type or
        // collapse_key.
        if (messageData == null) {
            val data = message.toIntent().extras ?: android.os.Bundle()
            val filteredData: ArrayMap<String, String> = ArrayMap()
            for (key in data.keySet()) {
                val value = data[key]
                val isNotificationField = key.startsWith("google.") ||
                    key.startsWith("gcm.") ||
                    key == "from" ||
                    key == "message_type" ||
                    key == "collapse_key"
                if (!isNotificationField && value is String) {
                    filteredData[key] = value
                }
            }
            messageData = filteredData
        }
        // Only a flag that parses to true, in any letter case, claims the message; a missing key
        // or text such as "yes" gives false.
        val raldatroMessage = messageData.getOrDefault("RaldatroNotificationKey", null)?.toBoolean() ?: false
        if (raldatroMessage) {
            // A claimed message must carry a body; without one the !! throws before anything is
            // stored.
            val text = messageData.getOrDefault("body", null)!!
            with(Storage) {
                // Stored before getMessages is read, so the notification built next includes this
                // message.
                addMessage(context, Message(text, false))
                // No notification while the chat screen is visible or for a background message,
                // yet the analytics event below is tracked in every case.
                val showNotification = !ChatActivity.isChatActivityVisible() && !backgroundMessage
                if (showNotification) {
                    createNotificationWithMessages(context, Raldatro.notificationConfig, getMessages(context))
                }
                Raldatro.analyticsService.track(
                    context,
                    SnowPlowNotificationEvent(background = backgroundMessage),
                    Raldatro.getAnalyticsContext(context)
                )
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Returns true if the Raldatro's notification channel is enabled, false otherwise.
     */
    fun isNotificationChannelEnabled(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Importance NONE means the user turned the channel off; any other level counts as
        // enabled.
        return notificationManager.getNotificationChannel(getChannelId(context)).importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Opens the Android notification channel settings for the current channel.
     */
    fun openNotificationChannelSettings(context: Context) {
        val channelId = getChannelId(context)
        // The package and channel extras make the settings screen open on this app's chat channel.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        context.startActivity(intent)
    }

    private fun getChannelId(context: Context): String {
        return context.getString(R.string.default_notification_channel_id)
    }

    /**
     * Clears the stored unread messages.
     */
    fun clearUnreadMessages(context: Context) {
        // Only stored messages are cleared; any notification already showing stays until
        // clearPushNotifications cancels it.
        Storage.clearMessages(context)
    }
}
