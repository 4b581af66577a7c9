/*
 * Maps string keys to nested maps of string to Double values.
 */
package br.com.dortetia.umyangkwantraining.models

class Donors {
    var list = mutableMapOf<String, Map<String, Double>>()
}
