/*
 * Groupie list item for one line of a technique's execution steps. bind parses the raw
 * description: when it holds "http", the text after the first "; " becomes url; a ";hh:mm:ss.mmm"
 * stamp becomes pos in milliseconds; and leading dashes set an indentation level from 0 to 3. Top
 * padding depends on the level of the previous adapter item, so groupAdapter must be set and
 * earlier rows must already have been bound. The description alone decides the play button and the
 * rounded bottom corners.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.content.res.Resources
import android.view.View

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.TechniqueExecutionItemBinding
import br.com.dortetia.umyangkwantraining.extensions.dpToPx
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.toMillis

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class TechniqueExecutionItem(var key: String = "", var description: String = "",
                             var url: String = "", var groupID: Int = -1, var itemsCount: Int = 0,
                             var pos: Long = 0, var groupAdapter: GroupAdapter<GroupieViewHolder>? = null
) : BindableItem<TechniqueExecutionItemBinding>() {

    // indentation level: 0 for "", 1 for "--", 2 for "----", 3 for "------"
    private var level = 0

    /**
     * The play button shows for "Free" lines, or for "http" lines when the user's showVideo
     * setting is on.
     */
    override fun bind(viewBinding: TechniqueExecutionItemBinding, position: Int) {
        viewBinding.tenPlay.showIf(
                (((App.INSTANCE().user.settings.showVideo) && (description.contains("http"))) ||
                        (description.contains("Free")))
        )

        var descriptionAux = description
        if (description.contains("http")) {
            // parts[0] is the text before the first "; ". With limit = 2, url keeps everything
            // after it whole, so "Kick; A; B" gives "Kick" and "A; B". This assumes "; " is
            // present whenever "http" is.
            val parts = description.split("; ").dropLastWhile { it.isEmpty() }.toTypedArray()
            descriptionAux = parts[0]
            url = description.split("; ", limit = 2).toTypedArray()[1]
        }
        // Only the first stamp, minus its semicolon, is converted by toMillis into pos; every
        // stamp is then stripped from the shown text.
        if (Regex(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d").containsMatchIn(description)) {
            val pattern = java.util.regex.Pattern.compile(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d")
            val matcher = pattern.matcher(description)
            if (matcher.find())
                pos = (matcher.group(0)?.replace(";", "")?.toMillis() ?: 0)
            descriptionAux = descriptionAux.replace(Regex(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d"), "")
        }

        val r: Resources = App.INSTANCE().resources
        // Each size takes an sdp dimension in pixels, divides it by density to get dp, truncates
        // it to Int, and converts it back to pixels with dpToPx. pxVideo and pxAll both come from
        // the same 8sdp value.
        val pxVideo = (App.INSTANCE().res.getDimension(R.dimen._8sdp) / r.displayMetrics.density).toInt().dpToPx()
        val pxAll = (App.INSTANCE().res.getDimension(R.dimen._8sdp) / r.displayMetrics.density).toInt().dpToPx()
        val pxSub = (App.INSTANCE().res.getDimension(R.dimen._24sdp) / r.displayMetrics.density).toInt().dpToPx()
        val pxSubSub = (App.INSTANCE().res.getDimension(R.dimen._40sdp) / r.displayMetrics.density).toInt().dpToPx()
        // The previous row is null when groupAdapter is null; its stored level drives the top gaps
        // below.
        val previousItem: Item<*>? = groupAdapter?.getItem(position - 1)

        // The longest dash prefix is tested first, because "------" also starts with "----" and
        // "--".
        if ((descriptionAux).startsWith("------")) {
            // The cast assumes the previous row is a TechniqueExecutionItem. A level 2 or 3
            // predecessor gives a 4sdp top gap; otherwise the gap is 8sdp.
            val pxSubSubSub = (if ((previousItem as TechniqueExecutionItem).level in 2..3)
                        (App.INSTANCE().res.getDimension(R.dimen._4sdp)/ r.displayMetrics.density).toInt().dpToPx() else pxVideo)
            viewBinding.tenDescription.setPadding(pxSubSub, pxSubSubSub, pxVideo, pxVideo)
            // replace removes every occurrence of the dashes, not only the prefix.
            descriptionAux = descriptionAux.replace("------", "")
            level = 3
        } else if ((descriptionAux).startsWith("----")) {
            // The top gap is 4sdp after level 1 or 2, 24sdp after level 3, and 8sdp after level 0.
            val pxSubSub2 = when {
                ((previousItem as TechniqueExecutionItem).level in 1..2) -> {
                    (App.INSTANCE().res.getDimension(R.dimen._4sdp)/ r.displayMetrics.density).toInt().dpToPx()
                }
                previousItem.level == 3 -> {
                    (App.INSTANCE().res.getDimension(R.dimen._24sdp)/ r.displayMetrics.density).toInt().dpToPx()
                }
                else -> {
                    pxVideo
                }
            }
            viewBinding.tenDescription.setPadding(pxSub, pxSubSub2, pxVideo, pxVideo)
            descriptionAux = descriptionAux.replace("----", "")
            level = 2
        } else if ((descriptionAux).startsWith("--")) {
            // Only this branch type-checks the previous row. A null or non-execution row, such as
            // a header, gives 16sdp; a level 2 or 3 row gives 24sdp; any other gives 8sdp.
            val pxSub2 = if (previousItem is TechniqueExecutionItem) {
                if (previousItem.level in 2..3)
                    (App.INSTANCE().res.getDimension(R.dimen._24sdp)/ r.displayMetrics.density).toInt().dpToPx() else pxVideo
            } else {
                (App.INSTANCE().res.getDimension(R.dimen._16sdp)/ r.displayMetrics.density).toInt().dpToPx()
            }
            viewBinding.tenDescription.setPadding(pxAll, pxSub2, pxVideo, pxVideo)
            descriptionAux = descriptionAux.replace("--", "")
            level = 1
        } else {
            // A level-0 row directly after a TechniqueHeaderItem gets a 16sdp top gap; any other
            // gets 8sdp.
            val pxAll2 = if (previousItem is TechniqueHeaderItem) (App.INSTANCE().res.getDimension(R.dimen._16sdp)/ r.displayMetrics.density).toInt().dpToPx() else pxVideo
            viewBinding.tenDescription.setPadding(pxVideo, pxAll2, pxVideo, pxVideo)
            // The level is kept on the item so the next row's bind can read it as
            // previousItem.level.
            level = 0
        }

        viewBinding.tenDescription.text = descriptionAux

        // This checks the raw description, so only a fully empty item rounds both bottom corners,
        // by 5.2dp converted to pixels.
        if (description.isEmpty()) {
            viewBinding.tenContainer.setCornerLeftBottom(5.2f.dpToPx())
            viewBinding.tenContainer.setCornerRightBottom(5.2f.dpToPx())
        }
    }

    /**
     * Groupie uses this layout id to inflate the row and to tell view types apart.
     */
    override fun getLayout() = R.layout.technique_execution_item

    override fun initializeViewBinding(view: View) = TechniqueExecutionItemBinding.bind(view)
}
