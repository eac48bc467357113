package com.elrilor.resident

import com.elrilor.resident.core.data.ApiConstants
import java.io.File
import java.net.ServerSocket
import org.junit.rules.ExternalResource
import stubserver.StubServer

/**
 * Runs the stand-in backend (stubs/server) for one test. So that test runs of other work trees on
 * this machine don't fight over port 1234, the server takes a port free for this JVM's whole run
 * and the app's base URL is pointed at it.
 */
class StubServerRule(private val seed: File? = null) : ExternalResource() {
    override fun before() {
        StubServer.start(seed, port)
        val url = StubServer.state.baseUrl
        if (ApiConstants.BASE_URL != url) {
            val field = ApiConstants::class.java.getDeclaredField("BASE_URL")
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), url)
            check(ApiConstants.BASE_URL == url) { "the app's base URL stays ${ApiConstants.BASE_URL}" }
        }
    }

    override fun after() {
        StubServer.stop()
    }

    companion object {
        private val port: Int by lazy { ServerSocket(0).use { it.localPort } }
    }
}
