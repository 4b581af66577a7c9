/*
 * Wraps one messaging token string, which is empty by default.
 */
package br.com.dortetia.umyangkwantraining.notifications

class Token(val token: String = "")
