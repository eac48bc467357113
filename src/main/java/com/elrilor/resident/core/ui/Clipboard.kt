package com.elrilor.resident.core.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts [text] on the system clipboard under [label], replacing what was there.
 */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Same as [copyToClipboard], called on the context itself.
 */
fun Context.copyToClipboard(label: String, text: String) = copyToClipboard(this, label, text)
