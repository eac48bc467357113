/*
 * Exposes seven composable content blocks under storageSelectLambda names. Each val holds the same
 * lambda reference as its numbered storageSelectContent counterpart.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

/**
 * The value is read once, when this file's properties initialize, so later reassignment elsewhere
 * would not change it.
 */
internal val storageSelectLambda1: @Composable () -> Unit = storageSelectContent1

internal val storageSelectLambda2: @Composable () -> Unit = storageSelectContent2

internal val storageSelectLambda3: @Composable () -> Unit = storageSelectContent3

internal val storageSelectLambda4: @Composable () -> Unit = storageSelectContent4

internal val storageSelectLambda5: @Composable () -> Unit = storageSelectContent5

internal val storageSelectLambda6: @Composable () -> Unit = storageSelectContent6

internal val storageSelectLambda7: @Composable () -> Unit = storageSelectContent7
