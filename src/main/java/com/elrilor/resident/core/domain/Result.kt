/*
 * Models an outcome as either a Success value or an Error throwable.
 */
package com.elrilor.resident.core.domain

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val cause: Throwable) : Result<Nothing>()

    /**
     * Gives null for Error and also for a Success holding null, so null alone cannot tell them
     * apart.
     */
    fun data(): T? = when (this){
        is Error -> null
        is Success<T> -> this.data
    }

    override fun toString(): String = when (this) {
        is Success<T> -> "Success[data=$data]"
        is Error -> "Error[exception=${this.cause}]"
    }
}
