/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package com.elrilor.resident.storage.ui

internal val storageSelectLambda6Click = { }
