/*
 * Custom layout for the intro cart page that inflates its layout and binds five text views.
 * setState fills those views and styles the description, so that every part except the user code
 * gets a CustomTypefaceSpan.
 */
package com.elrilor.resident.intro.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.CustomTypefaceSpan

class IntroCartView(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  private val description: TextView
  private val name: TextView
  private val address: TextView
  private val code: TextView
  private val cityStateZip: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_intro_cart, this, true)

    // The !! makes a layout that lacks any of these ids fail at construction rather than later.
    description = findViewById<TextView>(R.id.introCart_description)!!
    name = findViewById<TextView>(R.id.introCart_name)!!
    address = findViewById<TextView>(R.id.introCart_address)!!
    code = findViewById<TextView>(R.id.introCart_code)!!
    cityStateZip = findViewById<TextView>(R.id.introCart_cityStateZip)!!
  }

  fun setState(
    name: String,
    address: String,
    userCode: String,
    city: String,
    state: String,
    zip: String
  ): Unit {
    val s = resources.getString(R.string.introScreens_page2_description, userCode)
    val spannable = SpannableString.valueOf(s)

    // If the code also appears earlier in the text, only this last occurrence is left unstyled.
    val userCodeStartIndex = s.lastIndexOf(userCode, s.length) // right-most instance
    // For example, a code of length 4 starting at 16 gives 16..20, so the spans cover 0–16 and 20
    // to the end, leaving 16–19 plain.
    val userCodeIndices = userCodeStartIndex..(userCodeStartIndex + userCode.length)

    val speaker = CustomTypefaceSpan(context)
    spannable.setSpan(
      speaker,
      0,
      userCodeIndices.first,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // A new span instance is needed because setting the same span object again would move it, not
    // add a second range.
    spannable.setSpan(
      CustomTypefaceSpan(context),
      userCodeIndices.last,
      s.length,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    description.text = spannable
    this.name.text = name
    this.address.text = address
    code.text = userCode
    cityStateZip.text = "$city, $state $zip"
  }
}
