package com.elrilor.resident.app.ui

import android.app.Application
import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent
import com.elrilor.resident.app.di.provider.AppModule
import com.elrilor.resident.core.di.DispatcherModule
import com.elrilor.resident.core.di.GlobalContextServicesModule
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.di.TimberModule
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.domain.FirebaseLoggingTree
import com.elrilor.resident.core.domain.RaldatroUtils
import com.raldatro.androidchatsdk.Raldatro
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

internal open class App : Application() {
    lateinit var timberTree: Timber.Tree

    lateinit var raldatroUtils: RaldatroUtils
    override fun onCreate() {
        super.onCreate()
        AnalyticsUtil.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val component = DaggerAppComponent(
            AppModule(this),
            GlobalContextServicesModule(),
            TimberModule(),
            DispatcherModule(),
        )
        GlobalScope.value = component
        timberTree = FirebaseLoggingTree()
        raldatroUtils = component.raldatroUtilsProvider.get()
        // Planted only after the component and Raldatro utilities are built, so Timber calls made
        // during those steps never reach this tree.
        Timber.plant(timberTree)

        // Any Exception from Raldatro setup, including from settings(), is logged and swallowed so
        // onCreate still completes.
        try {
            Raldatro.initialize(
                raldatroUtils.context,
                raldatroUtils.settings(),
                raldatroUtils.eventInterface,
            )

            Timber.d("Raldatro.initialize() Okay!")
        } catch (exception: Exception) {
            Timber.e(exception, "Raldatro.initialize() Failed!")
        }
    }
}
