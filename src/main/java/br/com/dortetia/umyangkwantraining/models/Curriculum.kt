/*
 * Holds a version string, empty by default.
 */
package br.com.dortetia.umyangkwantraining.models

class Curriculum(
    var version: String = ""
)
