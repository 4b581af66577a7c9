/*
 * Gson TypeToken that captures the SchoolData type for deserialization.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.SchoolData

import com.google.gson.reflect.TypeToken

class SchoolDataTypeToken : TypeToken<SchoolData>()
