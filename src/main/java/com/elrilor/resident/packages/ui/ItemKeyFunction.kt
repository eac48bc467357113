package com.elrilor.resident.packages.ui

class ItemKeyFunction(
    private val items: List<CurrentPackageItemState>,
) : (Int) -> Any? {
    // Items carry no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        items[index]
        return null
    }
}
