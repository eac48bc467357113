package com.elrilor.resident

import java.io.File
import java.net.BindException
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** Runs the stand-in backend (stubs/server) on localhost:1234 for one test. */
class StubServerRule(private val seed: File? = null) : ExternalResource() {
    override fun before() {
        // Other test runs on this machine may hold the port for a while: wait for it.
        val deadline = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                StubServer.start(seed)
                return
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    override fun after() {
        StubServer.stop()
    }
}
