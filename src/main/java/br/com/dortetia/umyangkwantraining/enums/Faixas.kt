/*
 * Lists the belt ranks in a fixed order from VISITOR to PRETA10DAN, and gives each one an id plus
 * resource ids for a color, a badge drawable, a geup drawable and a display string. Every constant
 * overrides the five abstract properties with constant getters, so the values never vary at run
 * time. The companion getID maps a stored id back to a constant by its position in values(), which
 * works only because each id equals its constant's ordinal. nameID and description turn a constant
 * into text through the tlc and asString extensions.
 */
package br.com.dortetia.umyangkwantraining.enums

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.tlc

@Suppress("SpellCheckingInspection")
enum class Faixas {
    /**
     * VISITOR is the first constant and has id 0, so getID(0) returns it as values()[0]. Inserting
     * a constant anywhere but the end shifts every later ordinal, and every id after it would then
     * have to rise by one to keep getID correct.
     */
    VISITOR {
        override val id: Int
            get() = 0
        override val color: Int
            get() = R.color.grey_600
        override val badge: Int
            get() = R.drawable.ic_c_visitante
        override val geupDrawable: Int
            get() = R.drawable.ic_f_visitante
        override val resourceStringID: Int
            get() = R.string.belt_visitor
    },
    /**
     * BRANCA uses grey_200, the same color resource as PRETA9DAN and PRETA10DAN, so the color
     * alone cannot tell these belts apart.
     */
    BRANCA {
        override val id: Int
            get() = 1
        override val color: Int
            get() = R.color.grey_200
        override val badge: Int
            get() = R.drawable.ic_c_branca
        override val geupDrawable: Int
            get() = R.drawable.ic_f_branca
        override val resourceStringID: Int
            get() = R.string.belt_white
    },
    AMARELA {
        override val id: Int
            get() = 2
        override val color: Int
            get() = R.color.yellow_600
        override val badge: Int
            get() = R.drawable.ic_c_amarela
        override val geupDrawable: Int
            get() = R.drawable.ic_f_amarela
        override val resourceStringID: Int
            get() = R.string.belt_yellow
    },
    LARANJA {
        override val id: Int
            get() = 3
        override val color: Int
            get() = R.color.orange_800
        override val badge: Int
            get() = R.drawable.ic_c_laranja
        override val geupDrawable: Int
            get() = R.drawable.ic_f_laranja
        override val resourceStringID: Int
            get() = R.string.belt_orange
    },
    VERDE {
        override val id: Int
            get() = 4
        override val color: Int
            get() = R.color.green_900
        override val badge: Int
            get() = R.drawable.ic_c_verde
        override val geupDrawable: Int
            get() = R.drawable.ic_f_verde
        override val resourceStringID: Int
            get() = R.string.belt_green
    },
    ROXA {
        override val id: Int
            get() = 5
        override val color: Int
            get() = R.color.purple_800
        override val badge: Int
            get() = R.drawable.ic_c_roxa
        override val geupDrawable: Int
            get() = R.drawable.ic_f_roxa
        override val resourceStringID: Int
            get() = R.string.belt_purple
    },
    AZUL {
        override val id: Int
            get() = 6
        override val color: Int
            get() = R.color.blue
        override val badge: Int
            get() = R.drawable.ic_c_azul
        override val geupDrawable: Int
            get() = R.drawable.ic_f_azul
        override val resourceStringID: Int
            get() = R.string.belt_blue
    },
    MARROM {
        override val id: Int
            get() = 7
        override val color: Int
            get() = R.color.brown_800
        override val badge: Int
            get() = R.drawable.ic_c_marrom
        override val geupDrawable: Int
            get() = R.drawable.ic_f_marrom
        override val resourceStringID: Int
            get() = R.string.belt_brown
    },
    VERMELHA {
        override val id: Int
            get() = 8
        override val color: Int
            get() = R.color.red_900
        override val badge: Int
            get() = R.drawable.ic_c_vermelha
        override val geupDrawable: Int
            get() = R.drawable.ic_f_vermelha
        override val resourceStringID: Int
            get() = R.string.belt_red
    },
    /**
     * VERMELHAPRETA shares red_900 with VERMELHA and with PRETA6DAN to PRETA8DAN. Only the badge,
     * geupDrawable and resourceStringID differ among them.
     */
    VERMELHAPRETA {
        override val id: Int
            get() = 9
        override val color: Int
            get() = R.color.red_900
        override val badge: Int
            get() = R.drawable.ic_c_vermelhapreta
        override val geupDrawable: Int
            get() = R.drawable.ic_f_vermelhapreta
        override val resourceStringID: Int
            get() = R.string.belt_redblack
    },
    /**
     * From here through PRETA5DAN the color is black, and the id still rises by one per constant.
     * For example, PRETA3DAN is 13 and sits at values()[13].
     */
    PRETABRANCA {
        override val id: Int
            get() = 10
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_pretabranca
        override val geupDrawable: Int
            get() = R.drawable.ic_f_pretabranca
        override val resourceStringID: Int
            get() = R.string.belt_blackwhite
    },
    PRETA1DAN {
        override val id: Int
            get() = 11
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_preta1dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta1dan
        override val resourceStringID: Int
            get() = R.string.belt_black1dan
    },
    PRETA2DAN {
        override val id: Int
            get() = 12
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_preta2dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta2dan
        override val resourceStringID: Int
            get() = R.string.belt_black2dan
    },
    PRETA3DAN {
        override val id: Int
            get() = 13
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_preta3dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta3dan
        override val resourceStringID: Int
            get() = R.string.belt_black3dan
    },
    PRETA4DAN {
        override val id: Int
            get() = 14
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_preta4dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta4dan
        override val resourceStringID: Int
            get() = R.string.belt_black4dan
    },
    PRETA5DAN {
        override val id: Int
            get() = 15
        override val color: Int
            get() = R.color.black
        override val badge: Int
            get() = R.drawable.ic_c_preta5dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta5dan
        override val resourceStringID: Int
            get() = R.string.belt_black5dan
    },
    /**
     * The color switches to red_900 for PRETA6DAN through PRETA8DAN, ids 16 to 18. Each of them
     * still has its own badge and string resources.
     */
    PRETA6DAN {
        override val id: Int
            get() = 16
        override val color: Int
            get() = R.color.red_900
        override val badge: Int
            get() = R.drawable.ic_c_preta6dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta6dan
        override val resourceStringID: Int
            get() = R.string.belt_black6dan
    },
    PRETA7DAN {
        override val id: Int
            get() = 17
        override val color: Int
            get() = R.color.red_900
        override val badge: Int
            get() = R.drawable.ic_c_preta7dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta7dan
        override val resourceStringID: Int
            get() = R.string.belt_black7dan
    },
    PRETA8DAN {
        override val id: Int
            get() = 18
        override val color: Int
            get() = R.color.red_900
        override val badge: Int
            get() = R.drawable.ic_c_preta8dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta8dan
        override val resourceStringID: Int
            get() = R.string.belt_black8dan
    },
    /**
     * The last two constants, ids 19 and 20, use grey_200. PRETA10DAN's id 20 is the highest valid
     * argument to getID, since values() holds 21 constants.
     */
    PRETA9DAN {
        override val id: Int
            get() = 19
        override val color: Int
            get() = R.color.grey_200
        override val badge: Int
            get() = R.drawable.ic_c_preta9dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta9dan
        override val resourceStringID: Int
            get() = R.string.belt_black9dan
    },
    PRETA10DAN {
        override val id: Int
            get() = 20
        override val color: Int
            get() = R.color.grey_200
        override val badge: Int
            get() = R.drawable.ic_c_preta10dan
        override val geupDrawable: Int
            get() = R.drawable.ic_f_preta10dan
        override val resourceStringID: Int
            get() = R.string.belt_black10dan
    };

    /**
     * The numeric key for a belt, meant to be passed to getID. In every constant it equals the
     * ordinal.
     */
    abstract val id: Int
    /**
     * A color resource id, not a packed ARGB value. It must be resolved through the app's
     * resources before it is drawn.
     */
    abstract val color: Int
    /**
     * The drawable resource id for the belt's badge image. It is different in every constant.
     */
    abstract val badge: Int
    /**
     * The drawable resource id for the geup image, also different in every constant.
     */
    abstract val geupDrawable: Int
    /**
     * The string resource id that description reads. No other member of this enum uses it.
     */
    abstract val resourceStringID: Int

    companion object {
        /**
         * Looks up a constant by its position in values(), so getID(4) returns VERDE. An id below
         * 0 or above 20 throws ArrayIndexOutOfBoundsException instead of returning null, so
         * callers must pass only values taken from id.
         */
        fun getID(id: Int) = values()[id]
    }

    /**
     * Computed on each read from the constant's declared name, such as PRETA1DAN, through the tlc
     * extension. Renaming a constant changes this value.
     */
    val nameID: String
        get() = this.name.tlc()

    /**
     * Computed on each read by passing resourceStringID to asString, so the text is whatever that
     * extension returns at the time of the call.
     */
    val description: String
        get() = this.resourceStringID.asString()
}
