package com.allelin.common

import com.allelin.common.db.LDDatabase
import com.allelin.common.di.components.AppComponent
import com.allelin.common.di.components.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The Application: opens the database, then builds the Dagger graph that the rest of the app
 * reaches through [appComponent]. The database comes first because the graph hands it out.
 */
class LDApp : DaggerApplication() {

    override fun onCreate() {
        // The offers views log through pco's Logger and the app through LDLog; both must be set up before their first use.
        pco.offers.utils.Logger.init(getApplicationInfo(), "PCO")
        com.allelin.common.util.LDLog.init(getApplicationInfo(), "LD")
        database = LDDatabase.newInstance(this)
        // DaggerApplication.onCreate asks applicationInjector() for the graph and injects this app.
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        appComponent = component
        return component
    }

    companion object {
        private lateinit var appComponent: AppComponent
        private lateinit var database: LDDatabase

        @JvmStatic
        fun getAppComponent(): AppComponent = appComponent

        @JvmStatic
        fun getDb(): LDDatabase = database
    }
}
