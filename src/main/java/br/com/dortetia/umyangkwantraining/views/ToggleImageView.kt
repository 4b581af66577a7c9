/*
 * An image view that toggles between a checked and an unchecked drawable on every tap and reports
 * the new state to an optional listener. Construction reads both drawables and the starting state
 * from styled attributes. It falls back to the platform up and down arrows and false. A borderless
 * ripple is added only when no background was given, for example by android:background. The view
 * then handles its own clicks, and setChecked changes the state without a callback.
 */
package br.com.dortetia.umyangkwantraining.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import br.com.dortetia.umyangkwantraining.R

class ToggleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    var isChecked = false
        private set
    /**
     * These initial values are overwritten in init by the attribute lookups below.
     */
    var srcChecked = ResourcesCompat.getDrawable(context.resources, android.R.drawable.arrow_up_float, null)!!
    var srcUnchecked = ResourcesCompat.getDrawable(context.resources, android.R.drawable.arrow_down_float, null)!!
    private var onToggleListener: ((Boolean) -> Unit)? = null

    init {

        // With null attrs the typed array yields the fallback values given to each getter.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageView)
        srcChecked = ResourcesCompat.getDrawable(
            context.resources,
            typedArray.getResourceId(
                R.styleable.ToggleImageView_toggleSrcChecked,
                android.R.drawable.arrow_up_float
            ), null
        )!!
        srcUnchecked = ResourcesCompat.getDrawable(
            context.resources,
            typedArray.getResourceId(
                R.styleable.ToggleImageView_toggleSrcUnchecked,
                android.R.drawable.arrow_down_float
            ), null
        )!!
        // Both drawables are assigned above, so setChecked can show the right one here.
        setChecked(typedArray.getBoolean(R.styleable.ToggleImageView_toggleChecked, isChecked))
        typedArray.recycle()

        // A background supplied from XML or a style is kept, and only a bare view gets the ripple.
        if (background == null) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            // A resourceId of 0 means the theme gave a raw value, which is then applied as a
            // colour.
            if (outValue.resourceId != 0) {
                setBackgroundResource(outValue.resourceId)
            } else {
                setBackgroundColor(outValue.data)
            }
        }
        isClickable = true
        isFocusable = true
        // Calling setOnClickListener again from outside replaces this one and turns off toggling.
        setOnClickListener(this)
    }

    fun setChecked(value: Boolean) {
        isChecked = value
        setImageDrawable(if (isChecked) srcChecked else srcUnchecked)
    }

    fun setOnToggleListener(listener: (Boolean) -> Unit) {
        onToggleListener = listener
    }

    override fun onClick(v: View?) {
        // Negating before invoking means the listener always sees the state after the tap.
        setChecked(!isChecked)
        onToggleListener?.invoke(isChecked)
    }
}
