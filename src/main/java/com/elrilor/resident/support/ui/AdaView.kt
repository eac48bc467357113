/*
 * Hosts an AdaEmbedView inside Compose and keeps it in step with AdaViewModel. The view model's
 * state and reset commands are collected into Compose state, so the update block runs again when
 * either changes. A true reset command clears the widget's history once and then calls
 * resetHistory. Non-empty meta fields are pushed into the widget together with the greeting.
 */
package com.elrilor.resident.support.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.elrilor.resident.R
import com.elrilor.resident.databinding.ViewAdaBinding
import support.ada.embed.widget.AdaEmbedView

@Composable
fun AdaView(
    viewModel: AdaViewModel
) {
    val viewState by viewModel.state.collectAsState()
    // Held as Compose state so that writing it from the collector below triggers recomposition and
    // reruns update.
    var shouldReset by remember { mutableStateOf(false) }

    // Keyed on Unit, so the collector starts once per composition; because resetCommands replays
    // its latest value, a command emitted before this starts is still received.
    LaunchedEffect(Unit) {
        viewModel.resetCommands.collect {
            shouldReset = it
        }
    }

    AndroidViewBinding(
        modifier = Modifier.fillMaxSize(),
        factory = { inflater, parent, attachToParent ->
            val view = inflater.inflate(R.layout.view_ada, parent, false)
            if (attachToParent) {
                parent.addView(view)
            }
            val widget = view as AdaEmbedView
            val viewBinding = ViewAdaBinding(widget)
            widget.initialize(
                AdaEmbedView.Settings(
                "your-ada-handle",
                "",
                "",
                "",
                "",
                emptyMap(),
                emptyMap(),
                false,
                30000,
                ""
                )
            )
            viewBinding
        },
        update = {
            val widget = this.rootView
            if (shouldReset) {
                // Null greetings and user data here only wipe the chat history; user fields are
                // reapplied by the meta-field branch below.
                widget.reset(
                    greetings = null,
                    userData = null,
                    shouldClearHistory = true
                )
                // Once resetting ADA is done, reset action to false.
                viewModel.resetHistory()
            }
            if (viewState.metaFields.isNotEmpty()) {
                // Each meta field is copied into the builder; a logged-in user yields five
                // entries, including access_token.
                val builder = AdaEmbedView.MetaFields.Builder()
                viewState.metaFields.forEach { (key, value) ->
                    builder.metaFields.put(key, value)
                }
                widget.reset(greetings = viewState.greetings, userData = builder)
            }
        }
    )
}
