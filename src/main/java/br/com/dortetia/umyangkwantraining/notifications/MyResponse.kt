/*
 * Maps the reply to a send request, keeping only its integer success field.
 */
package br.com.dortetia.umyangkwantraining.notifications

class MyResponse(val success: Int)
