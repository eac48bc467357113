/*
 * Callback that accepts a string argument and returns without acting on it.
 */
package com.elrilor.resident.storage.ui

internal val storageSelectLambda7Text = { _: String -> }
