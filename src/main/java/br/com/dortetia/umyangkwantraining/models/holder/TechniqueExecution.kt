/*
 * Groupie row for one line of a technique's execution steps, whose text carries its own
 * formatting. bind strips an optional link part and an optional ;hh:mm:ss.mmm timestamp from the
 * description. It then reads leading dashes as an indent level from 0 to 3 and pads the text by
 * that level and by the level of the row above, fetched from groupAdapter. Each row stores its
 * level so the row below can read it, which relies on the row above having been bound already. The
 * play button and bottom divider also follow the description.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.dpToPx
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.toMillis
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.technique_execution_node.view.*
import java.util.regex.Pattern

class TechniqueExecution(var key: String = "",
                         var description: String = "",
                         var url: String = "",
                         var groupID: Int = -1,
                         var itemsCount: Int = 0,
                         var pos: Long = 0,
                         var groupAdapter: GroupAdapter<GroupieViewHolder>? = null) : Item() {

    /**
     * Indent level set during bind: 0 for plain text, 1 for --, 2 for ----, 3 for ------; read by
     * the following row.
     */
    private var level = 0

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The play button shows when video is enabled in the user settings and the text holds an
        // http part, or whenever it contains Free.
        if (App().user.settings!!.showVideo && description.contains("http")) {
            viewHolder.containerView.ten_play.show()
        } else if (description.contains("Free")) {
            viewHolder.containerView.ten_play.show()
        } else {
            viewHolder.containerView.ten_play.hide(true)
        }

        var linha = description
        // For "Step; <link>", linha becomes "Step" and url takes everything after the first "; ",
        // so a text with http must also contain "; ".
        if (description.contains("http")) {
            linha = description.split("; ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            url = description.split("; ".toRegex(), 2).toTypedArray()[1]
        }

        // A timestamp such as ;00:01:05.250 is passed to toMillis to set pos; only the first match
        // sets pos, but every match is removed from the shown text.
        if (description.contains(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d".toRegex())) {
            val pMedia = Pattern.compile(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d")
            val matcherMedia = pMedia.matcher(description)
            if (matcherMedia.find()) {
                val time = matcherMedia.group(0)
                pos = time!!.replace(";", "").toMillis()
            }
            linha = linha.replace(";\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d".toRegex(), "")
        }

        // Each dimension is divided by density to get dp, truncated to a whole number, then turned
        // back into pixels with dpToPx.
        val scale = App().resources.displayMetrics.density
        val pixel8 = ((App().res.getDimension(R.dimen._8sdp) / scale).toInt()).dpToPx()
        val pixel24 = ((App().res.getDimension(R.dimen._24sdp) / scale).toInt()).dpToPx()
        val pixel40 = ((App().res.getDimension(R.dimen._40sdp) / scale).toInt()).dpToPx()

        // Row above this one; its type and level decide the top padding.
        val anteriorSuper = groupAdapter?.getItem(position - 1) // Para pegar o item anterior

        // Longer dash runs are tested first, since ------ also starts with ---- and --.
        when {
            linha.startsWith("------") -> {

                // Requires the row above to be a TechniqueExecution; a level 3 line is indented by
                // 40 and gets the small 4 top gap after a level 2 or 3 row.
                val superp = (anteriorSuper as TechniqueExecution).level

                val pixelTop = if (superp in 2..3) {
                    ((App().res.getDimension(R.dimen._4sdp) / scale).toInt()).dpToPx()
                } else {
                    pixel8
                }

                viewHolder.containerView.ten_description.setPadding(pixel40, pixelTop, pixel8, pixel8)
                linha = linha.replace("------", "")
                level = 3
            }
            linha.startsWith("----") -> {

                val anterior = (anteriorSuper as TechniqueExecution).level

                // Top gap: 4 after level 1 or 2, 24 after level 3, otherwise 8, e.g. after a plain
                // level 0 line.
                val pixelsb = when {
                    anterior in 1..2 -> ((App().res.getDimension(R.dimen._4sdp) / scale).toInt()).dpToPx()
                    anterior == 3 -> ((App().res.getDimension(R.dimen._24sdp) / scale).toInt()).dpToPx()
                    else -> pixel8
                }
                viewHolder.containerView.ten_description.setPadding(pixel24, pixelsb, pixel8, pixel8)
                linha = linha.replace("----", "")
                level = 2
            }
            linha.startsWith("--") -> {

                // A level 1 line right under a row that is not a TechniqueExecution, such as a
                // header, gets a 16 top gap instead.
                val pl = if (anteriorSuper is TechniqueExecution) {
                    val anterior = anteriorSuper.level
                    if (anterior in 2..3) {
                        ((App().res.getDimension(R.dimen._24sdp) / scale).toInt()).dpToPx()
                    } else {
                        pixel8
                    }
                } else {
                    ((App().res.getDimension(R.dimen._16sdp) / scale).toInt()).dpToPx()
                }
                viewHolder.containerView.ten_description.setPadding(pixel8, pl, pixel8, pixel8)

                linha = linha.replace("--", "")
                level = 1
            }
            else -> {
                // Plain lines keep level 0 and get the larger 16 top gap only directly under a
                // TechniqueHeader.
                val headerMargin = anteriorSuper is TechniqueHeader
                viewHolder.containerView.ten_description.setPadding(pixel8, if (headerMargin)
                    ((App().res.getDimension(R.dimen._16sdp) / scale).toInt()).dpToPx() else pixel8,
                        pixel8, pixel8)

                level = 0
            }
        }

        with(viewHolder.containerView.ten_description) {
            text = linha
        }

        // Only an empty description shows the bottom divider.
        viewHolder.containerView.ten_divider_bottom.showIf(description.isEmpty(), true)
    }

    override fun getLayout(): Int {
        return R.layout.technique_execution_node
    }
}
