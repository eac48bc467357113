/*
 * Feeds the result of a Firebase dynamic-link lookup into the shared DeeplinkHandler logic.
 */
package com.elrilor.resident.core.domain

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseDeeplinkHandler() : DeeplinkHandler() {
    /**
     * Handles the dynamic link the app was opened with; a failed lookup or no link does nothing.
     */
    fun onDeeplinkIntentOpened(task: Task<PendingDynamicLinkData>) {
        val pendingLink = (if (task.isSuccessful) task.result else null) ?: return
        // A new scope on Dispatchers.Main.immediate runs the handling without a lifecycle owner,
        // and it starts at once if the caller is already on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            handlePendingLink(this@FirebaseDeeplinkHandler, pendingLink)
        }
    }
}
