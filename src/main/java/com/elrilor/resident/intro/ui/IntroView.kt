/*
 * Four-page intro pager with a tab indicator, built in code. The adapter creates pages on demand.
 * The cart page receives viewState when it is created and, while it exists, each new viewState
 * through the cartView reference. The last page's button calls onDone.
 */
package com.elrilor.resident.intro.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.elrilor.resident.R
import com.google.android.material.tabs.TabLayout

class IntroView(
  context: Context,
  private val onDone: () -> Unit
) : ConstraintLayout(context, null) {

  companion object {
    val emptyViewState = IntroViewState(
      userName = "",
      userCode = "",
      warehouseAddress = "",
      city = "",
      state = "",
      zipcode = ""
    )
  }

  /**
   * Non-null only while the cart page is instantiated. destroyItem clears it so that later state
   * updates skip a discarded view.
   */
  private var cartView: IntroCartView? = null

  internal var viewState: IntroViewState = emptyViewState
    set(value) {
      // Stored first so that a cart page created later still reads the latest state.
      field = value
      cartView?.setState(
        name = value.userName,
        address = value.warehouseAddress,
        userCode = value.userCode,
        city = value.city,
        state = value.state,
        zip = value.zipcode
      )
    }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_intro, this, true)

    val pager = findViewById<ViewPager>(R.id.intro_pager)!!

    findViewById<TabLayout>(R.id.intro_pagerIndicator)!!
      .setupWithViewPager(pager)

    pager.adapter = object : PagerAdapter() {

      // instantiateItem returns the page view itself as its key, so comparing the two is enough.
      override fun isViewFromObject(view: View, obj: Any) = view == obj

      // Must match the cases in instantiateItem, where any other position throws.
      override fun getCount(): Int = 4

      override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        (obj as View)
          .let { view ->
            if (view is IntroCartView) {
              cartView = null
            }
            container.removeView(view)
          }
      }

      override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        val view = when (pos) {
          0 -> IntroFirstView(context)
          1 -> IntroCartView(context).also {
            it.setState(
              viewState.userName,
              viewState.warehouseAddress,
              viewState.userCode,
              viewState.city,
              viewState.state,
              viewState.zipcode,
            )
            cartView = it
          }
          2 -> IntroVanView(context)
          3 -> IntroDoorView(context).also {
            it.setDoneListener {
              onDone()
            }
          }
          else -> throw IllegalStateException("invalid position: $pos")
        }
        // The adapter adds each page to the container itself, and destroyItem removes it.
        container.addView(view)

        return view
      }

    }

  }

}
