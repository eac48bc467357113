/*
 * Joins the name, street, user code, city, state and zip into one address text. It puts that text
 * on the clipboard through copyToClipboard and then shows a short toast. As a () -> Unit, it can
 * be passed directly as a click callback.
 */
package com.elrilor.resident.profile.ui

import android.content.Context
import android.widget.Toast
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.copyToClipboard

internal class CopyAddressAction(
    private val firstName: String,
    private val lastName: String,
    private val streetAddress: String,
    private val userCode: String,
    private val city : String,
    private val state : String,
    private val zipcode: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The text has four lines: the name, the street, the user code, and then "city, state
        // zip". Empty fields still keep their spaces, commas and line breaks.
        val defaultCopiedStr = firstName + " " + lastName + "\n" +
                streetAddress + "\n" +
                userCode + "\n" +
                city + ", " + state + " " + zipcode

        copyToClipboard(context, "Acme Address", defaultCopiedStr)
        Toast.makeText(context, R.string.profile_copiedToast, Toast.LENGTH_SHORT).show()
    }
}
