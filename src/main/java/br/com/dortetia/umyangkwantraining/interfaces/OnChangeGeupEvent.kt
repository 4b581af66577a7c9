/*
 * Callback that receives a Faixas value so the implementer can refresh its UI.
 */
package br.com.dortetia.umyangkwantraining.interfaces

import br.com.dortetia.umyangkwantraining.enums.Faixas

interface OnChangeGeupEvent {
    fun updateUI(geup: Faixas)
}
