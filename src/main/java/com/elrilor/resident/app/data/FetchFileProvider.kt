package com.elrilor.resident.app.data

import android.content.Context

/**
 * Holds the application context used to hand out content URIs of the app's temporary files
 * (FileProvider authority com.elrilor.resident.provider).
 */
class FetchFileProvider(val context: Context)
