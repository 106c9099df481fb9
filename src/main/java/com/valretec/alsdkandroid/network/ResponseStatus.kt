package com.valretec.alsdkandroid.network

/**
 * The outcome of an ALSDK server call and the data it returned.
 */
class ResponseStatus<out T>(val status: Status, val data: T?) {

    enum class Status {
        SUCCESS
    }

    companion object {
        /**
         * The data is typed non-null here, though the field itself is nullable.
         */
        fun <T> success(data: T): ResponseStatus<T> = ResponseStatus(Status.SUCCESS, data)
    }
}
