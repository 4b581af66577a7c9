/*
 * Wraps a mutable map of Confirmation objects keyed by string.
 */
package br.com.dortetia.umyangkwantraining.models

class Confirmations {
    var list = mutableMapOf<String, Confirmation>()
}
