/*
 * Supplies the chat SDK's settings and event listener. settings() reads the header title and
 * colour from the Context's resources. eventInterface ignores every callback it receives.
 */
package com.elrilor.resident.core.domain

import android.content.Context

import com.elrilor.resident.R
import com.raldatro.androidchatsdk.models.EventInterface
import com.raldatro.androidchatsdk.models.Settings
import com.raldatro.androidchatsdk.models.SidekickError
import com.raldatro.androidchatsdk.models.SidekickEvent
import com.raldatro.androidchatsdk.models.UIConfiguration
import com.raldatro.androidchatsdk.models.UIHeaderConfiguration

class RaldatroUtils (val context: Context) {

    /**
     * Builds a new Settings on every call. The timeFormat pattern hh:mma gives 12-hour times with
     * an AM/PM marker, for example 03:45PM.
     */
    fun settings(): Settings {
        return  Settings(
            "chat-org.example",
            "PROD",
            UIConfiguration(
                headerConfiguration = UIHeaderConfiguration(
                    titleText = context.getString(R.string.raldatro_chat_title),
                    backgroundColor = context.getColor(R.color.blue)
                ),
                timeFormat = "hh:mma"

            )
        )
    }

    /**
     * Created once per RaldatroUtils instance and shared by every caller that reads the property.
     */
    val eventInterface: EventInterface = object : EventInterface {
        override fun onMessageReceived(message: String) {
            // Do nothing
        }

        override fun onError(error: SidekickError) {
            // Do nothing
        }

        override fun onEvent(event: SidekickEvent) {
            // Do nothing
        }
    }

}
