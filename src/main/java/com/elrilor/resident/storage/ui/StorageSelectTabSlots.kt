/*
 * Enumerates three slot keys: Tabs, Indicator and Surface.
 */
package com.elrilor.resident.storage.ui

enum class StorageSelectTabSlots { Tabs, Indicator, Surface }
