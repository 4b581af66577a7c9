/*
 * Resolves an HTML image source name to a drawable, searching the app's package first and then
 * Android's own resources.
 */
package br.com.dortetia.umyangkwantraining.models

import android.graphics.drawable.Drawable
import android.text.Html

import br.com.dortetia.umyangkwantraining.app.App

class ImageGetter : Html.ImageGetter{

    override fun getDrawable(source: String): Drawable? {
        var id: Int = App().res
                .getIdentifier(source, "drawable", App().packageName)

        // fall back to the framework's own drawables
        if (id == 0)
            id = App().res.getIdentifier(source, "drawable", "android")

        // getIdentifier returns 0 when nothing matches, so 0 after both lookups means no drawable
        // was found.
        return if (id == 0)
            null
        else {
            val d = App().res.getDrawable(id)
            // A drawable's bounds start empty, so they are set to its intrinsic size to give it a
            // visible area.
            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            d
        }
    }

}
