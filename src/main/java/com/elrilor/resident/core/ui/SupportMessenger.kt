/*
 * Wraps a Context given at construction and exposes it as a read-only property; the class declares
 * nothing else.
 */
package com.elrilor.resident.core.ui

import android.content.Context

class SupportMessenger(
    val context: Context
) {

}
