/*
 * Common contract of the models: each exposes a readable and writable result string.
 */
package br.com.dortetia.umyangkwantraining.bases

interface BaseModel {
    var result: String
}
