/*
 * With autoAdvance off, the compose clock moves only when advanced by hand. An animation that
 * never ends then no longer keeps the idle wait from finishing.
 */
package com.elrilor.resident

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Reports a failed test at once and stops the compose clock, so that the rule's closing wait for
 * idle does not spin forever on a screen with an endless animation (a progress indicator).
 */
class StopClockOnFailure(private val rule: AndroidComposeTestRule<*, *>) : TestWatcher() {
    override fun failed(e: Throwable, description: Description) {
        System.out.println("FAILED ${description.methodName}: $e")
        rule.mainClock.autoAdvance = false
    }
}
