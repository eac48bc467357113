package com.elrilor.resident.storage.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds composable lambda instances that are created once and then shared by every caller.
 */
object ComposableSingletonsViewKt {
    @JvmField
    var lambda_1: ComposableLambda = composableLambdaInstance(-985537665, false, ViewLambda1)
    @JvmField
    var lambda_2: ComposableLambda = composableLambdaInstance(-985538478, false, ViewLambda2)
    @JvmField
    var lambda_3: ComposableLambda = composableLambdaInstance(-985536580, false, ViewLambda3)
    @JvmField
    var lambda_4: ComposableLambda = composableLambdaInstance(-985536661, false, ViewLambda4)
    @JvmField
    var lambda_5: ComposableLambda = composableLambdaInstance(-985536929, false, ViewLambda5)
    @JvmField
    var lambda_6: ComposableLambda = composableLambdaInstance(-985534985, false, ViewLambda6)
    @JvmField
    var lambda_7: ComposableLambda = composableLambdaInstance(-985538751, false, ViewLambda7)
    @JvmField
    var lambda_8: ComposableLambda = composableLambdaInstance(-985538980, false, ViewLambda8)
    @JvmField
    var lambda_9: ComposableLambda = composableLambdaInstance(-985546407, false, ViewLambda9)
}
