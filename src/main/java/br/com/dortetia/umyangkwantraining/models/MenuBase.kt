/*
 * Holds a menu entry whose id and icon default to -1, with an empty title.
 */
package br.com.dortetia.umyangkwantraining.models

data class MenuBase(

    var id: Int = -1,

    var icon: Int = -1,

    var title: String = ""

)
