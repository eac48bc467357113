/*
 * Starts the server before each test and stops it after. While the port is taken, it retries every
 * 100 ms; after three minutes the last BindException fails the test. Any other start error fails
 * at once.
 */
package com.elrilor.resident

import java.io.File
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** Runs the stand-in backend (stubs/server) on localhost:1234 for one test. */
class StubServerRule(private val seed: File? = null) : ExternalResource() {
    override fun before() {
        // Another test JVM on this machine may hold the port for a moment: wait for it.
        val until = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                StubServer.start(seed)
                return
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(100)
            }
        }
    }

    override fun after() {
        StubServer.stop()
    }
}
