package com.elrilor.resident.core.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One store per process for the file "prefs". SupervisorJob keeps a failed child from cancelling
 * the store's scope.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    "prefs",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

/**
 * Returns the AppCompatActivity behind this context, or null if there is none.
 */
fun Context.getActivity(): AppCompatActivity? = when {
    this is AppCompatActivity -> this
    // Unwraps nested wrappers until it reaches an activity or a context that is not a wrapper.
    this is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Puts [text] on the system clipboard as plain text; [label] is the clip's user-visible
 * description.
 */
fun Context.copyToClipboard(label: CharSequence, text: CharSequence?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context, label: CharSequence, text: CharSequence?) =
    context.copyToClipboard(label, text)
