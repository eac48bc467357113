/*
 * Supplies a NotificationManagerCompat for the Context that contextProvider yields on each get()
 * call.
 */
package com.elrilor.resident.app.di.provider

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.internal.Factory
import javax.inject.Provider

class AppModule_NotificationManagerFactory(
    val module: AppModule,
    val contextProvider: Provider<Context>
) : Factory<NotificationManagerCompat> {
    override fun get(): NotificationManagerCompat {
        val context: Context = this.contextProvider.get()
        // The compat wrapper posts and cancels notifications through the system notification
        // service of this context.
        return NotificationManagerCompat.from(context)
    }
}
