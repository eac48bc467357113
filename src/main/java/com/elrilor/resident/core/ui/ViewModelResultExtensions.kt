/*
 * Shortcuts to read and replace the data in a state flow that holds a ViewModelResult.
 */
@file:JvmName("ViewModelResultKt")

package com.elrilor.resident.core.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

val <T> MutableStateFlow<ViewModelResult<T>>.data: T
    get() = value.data

/**
 * Clears isLoading but leaves error as it was, so a result with an error set still gives Error
 * from getViewResult.
 */
fun <T> MutableStateFlow<ViewModelResult<T>>.updateResult(data: T) =
    update { it.copy(data = data, isLoading = false) }
