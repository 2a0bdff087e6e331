package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to the controller's track method, bound to the given controller.
 */
internal class SearchResultPlpViewModelInitTrackFilterChangesTrackClosure(controller: PcxAnalyticsController) :
    FunctionReference(1, controller), Function1<PcxAnalyticsComponent, Any?> {
    override val name: String
        get() = "track"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PcxAnalyticsController::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor: takes a PcxAnalyticsComponent and returns void.
        return "track(Lcom/allelin/pcxcore/analytics/components/PcxAnalyticsComponent;)V"
    }

    override fun invoke(component: PcxAnalyticsComponent) {
        (receiver as PcxAnalyticsController).track(component)
    }
}
