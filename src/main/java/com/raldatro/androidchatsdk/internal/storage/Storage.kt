/*
 * Keeps each kind of SDK state under its own key in one private SharedPreferences file, as a JSON
 * string. Every read and write goes through the generic save and load helpers with the matching
 * serializer. Loading never throws on bad data: load gives null, and the public loaders replace
 * that with a default object where one exists. Writes use apply, so later reads in the process see
 * them at once while the disk write finishes in the background.
 */
package com.raldatro.androidchatsdk.internal.storage

import android.content.Context
import com.raldatro.androidchatsdk.models.Settings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Persistent SDK state (settings, server configuration, push token, user, unread messages), kept
 * as JSON in the SDK's own SharedPreferences file.
 */
internal object Storage {
    private const val PREFS = "com.raldatro.androidchatsdk.storage"
    private const val KEY_SETTINGS = "settings"
    private const val KEY_CONFIGURATION = "configuration"
    private const val KEY_DEVICE_TOKEN = "deviceToken"
    private const val KEY_STATE = "storedState"
    private const val KEY_MESSAGES = "messages"

    /**
     * Unknown fields in stored JSON are skipped instead of making the whole entry decode to null.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun <T> load(context: Context, key: String, serializer: KSerializer<T>): T? =
        prefs(context).getString(key, null)?.let {
            // A missing key and unreadable JSON both end as null, so a corrupt entry reads as if
            // it had never been written.
            runCatching { json.decodeFromString(serializer, it) }.getOrNull()
        }

    private fun <T> save(context: Context, key: String, serializer: KSerializer<T>, value: T) {
        prefs(context).edit().putString(key, json.encodeToString(serializer, value)).apply()
    }

    fun saveSettings(context: Context, settings: Settings) =
        save(context, KEY_SETTINGS, Settings.serializer(), settings)

    fun loadSettings(context: Context): Settings? = load(context, KEY_SETTINGS, Settings.serializer())

    fun saveConfiguration(context: Context, configuration: Configuration) =
        save(context, KEY_CONFIGURATION, Configuration.serializer(), configuration)

    fun loadConfiguration(context: Context): Configuration? =
        load(context, KEY_CONFIGURATION, Configuration.serializer())

    /** A new token replaces the stored one and has to be registered again. */
    fun savePushToken(context: Context, token: String) {
        // When the same token arrives again, the stored record, registration fields included, is
        // left untouched. A different token replaces the record with one built from the string
        // alone.
        if (loadDeviceToken(context).value != token) {
            save(context, KEY_DEVICE_TOKEN, DeviceToken.serializer(), DeviceToken(token))
        }
    }

    /** The stored push token, or an empty unregistered one while none has arrived. */
    fun loadDeviceToken(context: Context): DeviceToken =
        load(context, KEY_DEVICE_TOKEN, DeviceToken.serializer()) ?: DeviceToken("")

    /** Keeps the token but marks it as no longer registered with any customer. */
    fun unregisterDeviceID(context: Context) {
        val token = loadDeviceToken(context)
        // With no token stored, this saves the empty default record, now marked unregistered.
        save(context, KEY_DEVICE_TOKEN, DeviceToken.serializer(), token.copy(registeredWithCustomerId = null, registered = false))
    }

    /** The stored user, or an empty one while none is set. */
    fun loadUser(context: Context): RaldatroInternalUser =
        load(context, KEY_STATE, StoredState.serializer())?.user ?: RaldatroInternalUser()

    fun updateUser(context: Context, user: RaldatroInternalUser) =
        save(context, KEY_STATE, StoredState.serializer(), StoredState(user))

    fun deleteUser(context: Context) =
        save(context, KEY_STATE, StoredState.serializer(), StoredState(null))

    fun getMessages(context: Context): Messages =
        load(context, KEY_MESSAGES, Messages.serializer()) ?: Messages()

    fun addMessage(context: Context, message: Message) =
        save(context, KEY_MESSAGES, Messages.serializer(), Messages(getMessages(context).messages + message))

    fun clearMessages(context: Context) {
        prefs(context).edit().remove(KEY_MESSAGES).apply()
    }
}
