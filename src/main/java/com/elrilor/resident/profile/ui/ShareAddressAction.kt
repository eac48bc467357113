/*
 * Starts an ACTION_SEND intent that carries shareInfo as plain text, so the system can offer apps
 * to share it with.
 */
package com.elrilor.resident.profile.ui

import android.content.Context
import android.content.Intent

internal class ShareAddressAction(
    private val context: Context,
    private val shareInfo: String
) : () -> Unit {
    override fun invoke() {
        val sendTo = shareInfo
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK allows startActivity to work from a Context that is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, sendTo)
        intent.type = "text/plain"
        context.startActivity(intent)
    }
}
