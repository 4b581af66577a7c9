/*
 * A floating action button that switches between two drawables on each click and reports the new
 * state. init reads the checked and unchecked drawables and the starting state from XML. When
 * these are missing it falls back to the platform up and down arrows and false. It then applies
 * the theme's borderless ripple and registers itself as the click listener. The state can also be
 * changed in code through setChecked, which does not notify.
 */
package br.com.dortetia.umyangkwantraining.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import br.com.dortetia.umyangkwantraining.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ToggleFabButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr), View.OnClickListener {

    var isChecked = false
        private set
    /**
     * These defaults load before init runs, and init always replaces them with values from the
     * styled attributes.
     */
    var srcChecked = ResourcesCompat.getDrawable(context.resources, android.R.drawable.arrow_up_float, null)!!
    var srcUnchecked = ResourcesCompat.getDrawable(context.resources, android.R.drawable.arrow_down_float, null)!!
    private var onToggleListener: ((Boolean) -> Unit)? = null

    init {

        // If attrs is null, every lookup returns the default passed in.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleFabButton)
        srcChecked = ResourcesCompat.getDrawable(
            context.resources,
            typedArray.getResourceId(
                R.styleable.ToggleFabButton_toggleSrcChecked,
                android.R.drawable.arrow_up_float
            ), null
        )!!
        srcUnchecked = ResourcesCompat.getDrawable(
            context.resources,
            typedArray.getResourceId(
                R.styleable.ToggleFabButton_toggleSrcUnchecked,
                android.R.drawable.arrow_down_float
            ), null
        )!!
        // This must come after both drawables are loaded, because setChecked picks one of them to
        // show.
        setChecked(typedArray.getBoolean(R.styleable.ToggleFabButton_toggleChecked, isChecked))
        typedArray.recycle()

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        // A resourceId of 0 means the attribute resolved to a plain value, which is then used as a
        // colour.
        if (outValue.resourceId != 0) {
            setBackgroundResource(outValue.resourceId)
        } else {
            setBackgroundColor(outValue.data)
        }
        isClickable = true
        isFocusable = true
        // Setting another click listener on this view would replace this one and stop the
        // toggling.
        setOnClickListener(this)
    }

    fun setChecked(value: Boolean) {
        isChecked = value
        // The image is swapped, but the toggle listener is not called, so code changes stay
        // silent.
        setImageDrawable(if (isChecked) srcChecked else srcUnchecked)
    }

    fun setOnToggleListener(listener: (Boolean) -> Unit) {
        onToggleListener = listener
    }

    override fun onClick(v: View?) {
        // The state flips first, so the listener receives the new value, for example unchecked to
        // checked passes true.
        setChecked(!isChecked)
        onToggleListener?.invoke(isChecked)
    }
}
