/*
 * Enumerates package sizes; every value but UNKNOWN carries a JsonCode annotation.
 */
package com.elrilor.resident.packages.data

import com.elrilor.resident.core.data.jsonadapters.JsonCode

enum class PackageType {
    @JsonCode(code = 5)
    JIFFY,

    @JsonCode(code = 10)
    STANDARD,

    @JsonCode(code = 15)
    LARGE,

    @JsonCode(code = 20)
    OVERSIZE,

    UNKNOWN
}
