/*
 * API base address, switched to a local server under Espresso tests.
 */
package com.elrilor.resident.core.data

object ApiConstants {

    val BASE_URL = if (isRunningTest) {
        "http://localhost:1234"
    } else "https://api.deliveryservice.example"

}
