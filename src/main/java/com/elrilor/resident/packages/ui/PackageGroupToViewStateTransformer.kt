/*
 * Turns a PackageGroup into a PackageGroupViewState by passing each package, in list order,
 * through the single-package transformer.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.packages.domain.PackageGroup

class PackageGroupToViewStateTransformer(
    private val singleItemTransformer: PackageToViewStateTransformer
) : (PackageGroup) -> PackageGroupViewState {

    override fun invoke(group: PackageGroup): PackageGroupViewState {
        return group
            .packages
            .map(singleItemTransformer)
            .let { list ->
                PackageGroupViewState(
                    list
                )
            }
    }

}
