/*
 * Gson TypeToken that captures the Tips type for deserialization.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.Tips

import com.google.gson.reflect.TypeToken

class TipsTypeToken : TypeToken<Tips>()
