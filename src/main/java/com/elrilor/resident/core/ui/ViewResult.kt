package com.elrilor.resident.core.ui

/**
 * Error is typed ViewResult<Nothing>, so covariance lets it stand in for a result of any T.
 */
sealed class ViewResult<out T> {

    /**
     * Convenience method to just retrieve the data
     * when in a Loading or Success state.
     *
     * @return null on an Error state.
     */
    fun data(): T? = when(this) {
        is Success -> data
        is Loading -> data
        is Error -> null
    }

    data class Success<out T>(val data: T): ViewResult<T>()
    data class Loading<out T>(val data: T? = null): ViewResult<T>()
    data class Error(val cause: Throwable): ViewResult<Nothing>()

    /**
     * Loading prints no data, so logs never show whether it carries cached data.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$cause]"
            is Loading -> "Loading"
        }
    }
}
