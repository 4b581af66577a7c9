/*
 * Plain mutable entry with empty or zero defaults for every field.
 */
package br.com.dortetia.umyangkwantraining.models

class DonationTop(var id: String = "", var n: String = "", var v: Double = 0.0)
