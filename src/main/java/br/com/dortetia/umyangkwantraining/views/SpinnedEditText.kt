/*
 * Turns an edit text into a picker. A tap opens a dialog that lists the adapter's items under the
 * hint as title, and the chosen index goes to the listener. Taps do nothing until setAdapter
 * installs the click handler. The listener can be set before or after it.
 */
package br.com.dortetia.umyangkwantraining.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

class SpinnedEditText : AppCompatEditText {
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private lateinit var mAdapter: ListAdapter
    /**
     * This is read once after the super constructor runs, so it holds the XML hint. Later setHint
     * calls do not change the dialog title.
     */
    private var mHint: CharSequence = hint

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is reapplied on every draw, so the text stays untypeable even if these properties
        // are changed elsewhere.
        isFocusable = false
        isClickable = true
        isLongClickable = false
    }

    fun setAdapter(adapter: ListAdapter) {
        mAdapter = adapter
        setOnClickListener {
            AlertDialog.Builder(it.context).apply {
                setTitle(mHint)
                // The index is only passed on and the field's text is not changed. With no
                // listener set, the choice is ignored.
                setAdapter(mAdapter) { _, selectedIndex -> onItemSelectedListener?.onItemSelected(selectedIndex) }
                setPositiveButton(android.R.string.cancel, null)
            }.create().show()
        }
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    interface OnItemSelectedListener {
        fun onItemSelected(selectedIndex: Int)
    }
}
