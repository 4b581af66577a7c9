/*
 * Forms the request body for APIService, pairing the Data payload with the recipient in to.
 */
package br.com.dortetia.umyangkwantraining.notifications

class Sender(val data: Data, val to: String)
