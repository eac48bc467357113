/*
 * Supplies pager pages that each center one logo image, which Glide loads from the logoList entry
 * at that position. instantiateItem builds and attaches a FrameLayout and returns it as the page
 * key, which isViewFromObject matches by equality and destroyItem removes. Assigning logoList does
 * not refresh pages by itself.
 */
package com.elrilor.resident.treats.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 *
 * Pager adapter that shows one promo logo per page.
 *
 */

class TreatsPromoPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Every page's ImageView gets this same id.
     */
    private val imageId = 8001
    var logoList: List<String> = emptyList()

    override fun getCount(): Int {
        return logoList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.id = imageId
        Glide
            .with(imageView)
            .asDrawable()
            .load(logoList[position])
            .fitCenter()
            .into(imageView)
        val layout = FrameLayout(context).apply {
            val scale = resources.displayMetrics.density
            // The value is used as the image height: 46 dp in pixels, for example 92 at density
            // 2.0.
            val width = (46 * scale).toInt()
            addView(imageView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, width, Gravity.CENTER))
        }
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
