/*
 * Adapts a Boolean callback into a no-argument action that always passes false.
 */
package com.elrilor.resident.autoscheduling.ui

class LeaveAtDoorTermsFalseClick(
    private val onClick: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(false)
    }
}
