/*
 * Menu entry record; title and icon are Int values, while badge stays mutable and defaults to
 * empty.
 */
package br.com.dortetia.umyangkwantraining.models

data class MenuItem(
    val category: String,
    val id: String,
    val title: Int,
    val icon: Int,
    var badge: String = "",
)
