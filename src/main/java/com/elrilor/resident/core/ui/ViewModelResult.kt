/*
 * Pairs data with a loading flag and an optional error, and turns them into a single ViewResult.
 */
package com.elrilor.resident.core.ui

data class ViewModelResult<T>(
    val data: T,
    val isLoading: Boolean,
    val error: Throwable? = null,
) {
    /**
     * Loading is checked first, so a result with isLoading true and an error set gives
     * Loading(data).
     */
    fun getViewResult(): ViewResult<T> =
        when {
            isLoading -> {
                ViewResult.Loading(data)
            }
            error != null -> {
                ViewResult.Error(error)
            }
            else -> {
                ViewResult.Success(data)
            }
        }

    fun loading() = copy(isLoading = true)
}
