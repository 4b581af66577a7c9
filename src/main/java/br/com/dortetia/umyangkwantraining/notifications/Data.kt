/*
 * Holds the fields of a notification payload; each field has a default of an empty string or zero.
 */
package br.com.dortetia.umyangkwantraining.notifications

class Data(
    val user: String = "",
    val icon: Int = 0,
    val body: String = "",
    val title: String = "",
    val sented: String = "",
    val picture: String = ""
)
