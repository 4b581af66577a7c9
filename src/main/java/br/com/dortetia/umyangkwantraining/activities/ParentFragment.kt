/*
 * Base fragment that binds its view through the binder passed to the constructor, loads two Roboto
 * Condensed typefaces and a Progress indicator in onCreate, and records scroll position as a value
 * capped at 255. Subclasses read binding, the fonts, progress and intColorCode, and must assign
 * rootView before reading it.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import br.com.dortetia.extensions.viewBinding
import br.com.dortetia.umyangkwantraining.views.Progress

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState

open class ParentFragment<VB: ViewBinding>(
    private val bindingView: (View) -> VB
): Fragment(), ObservableScrollViewCallbacks {

    val binding by viewBinding(bindingView)

    lateinit var rootView: View
    var tfRegular: Typeface? = null
    var tfLight: Typeface? = null
    var progress: Progress? = null
    var intColorCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, but onCreate runs after
        // attachment, so the assets are reachable.
        tfRegular = Typeface.createFromAsset(requireActivity().assets, "fonts/RobotoCondensed-Regular.ttf")
        tfLight = Typeface.createFromAsset(requireActivity().assets, "fonts/RobotoCondensed-Light.ttf")
        progress = Progress(requireActivity())
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        intColorCode = scrollY
        // For example, scrollY 400 becomes 255 and 120 stays 120; negative values pass through
        // unchanged.
        if (scrollY > 255) intColorCode = 255
    }

    /**
     * Empty bodies that ObservableScrollViewCallbacks requires.
     */
    override fun onDownMotionEvent() { }
    override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) { }
}
