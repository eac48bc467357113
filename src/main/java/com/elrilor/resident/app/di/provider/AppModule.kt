/*
 * Holds the Android Context that several provider factories in this package read through
 * module.context.
 */
package com.elrilor.resident.app.di.provider

import android.content.Context

class AppModule(@JvmField val context: Context)
