package com.elrilor.resident.storage.ui

import com.elrilor.resident.app.ui.Screen

/**
 * Each route string must be unique within the nav graph it is registered in.
 */
object StorageNavigation {
    object Overview : Screen("storage/overview")
    object BinDetails : Screen("storage/shop/details")
    object Cart : Screen("storage/shop/cart")
    object OrderComplete : Screen("storage/shop/orderComplete")
    object Coupon : Screen("storage/shop/coupon")
}
