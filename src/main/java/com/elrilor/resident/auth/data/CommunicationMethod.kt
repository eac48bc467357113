/*
 * Enumerates three communication channels: EMAIL, SMS and PUSH.
 */
package com.elrilor.resident.auth.data

enum class CommunicationMethod{ EMAIL, SMS, PUSH }
