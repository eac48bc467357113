/*
 * Holds nine composable lambdas in one singleton object. Each field is set from its matching
 * viewContent value when the object is first used. Most take no arguments, but lambda_4 receives
 * tab positions and lambda_7 runs inside a row.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.FetchTabPosition

object ComposableSingletonsViewKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = viewContent1
    @JvmField
    var lambda_2: @Composable () -> Unit = viewContent2
    @JvmField
    var lambda_3: @Composable () -> Unit = viewContent3
    @JvmField
    var lambda_4: @Composable (List<FetchTabPosition>) -> Unit = viewContent4
    @JvmField
    var lambda_5: @Composable () -> Unit = viewContent5
    @JvmField
    var lambda_6: @Composable () -> Unit = viewContent6
    @JvmField
    var lambda_7: @Composable RowScope.() -> Unit = viewContent7
    @JvmField
    var lambda_8: @Composable () -> Unit = viewContent8
    @JvmField
    var lambda_9: @Composable () -> Unit = viewContent9
}
