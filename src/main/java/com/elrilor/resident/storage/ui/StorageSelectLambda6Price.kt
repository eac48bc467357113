/*
 * Callback that accepts a box price and an integer, then ignores both.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

internal val storageSelectLambda6Price = { _: Price.BoxPrice, _: Int -> }
