/*
 * Gson TypeToken that captures the UYKCurriculum type for deserialization.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.UYKCurriculum

import com.google.gson.reflect.TypeToken

class CurriculumTypeToken : TypeToken<UYKCurriculum>()
