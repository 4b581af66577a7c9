/*
 * Mutable message record; every field has a default, so it can be built with no arguments.
 */
package br.com.dortetia.umyangkwantraining.models

class Message(
    var published: Boolean = false,
    var id: String = "0",
    var text: String = "",
    var title: String = "",
    var expires: String = "",
    var answer: Boolean = false,
)
