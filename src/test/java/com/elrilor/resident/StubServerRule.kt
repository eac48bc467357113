package com.elrilor.resident

import java.io.File
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** Runs the stand-in backend (stubs/server) on localhost:1234 for one test. */
class StubServerRule(private val seed: File? = null) : ExternalResource() {
    override fun before() {
        StubServer.start(seed)
    }

    override fun after() {
        StubServer.stop()
    }
}
