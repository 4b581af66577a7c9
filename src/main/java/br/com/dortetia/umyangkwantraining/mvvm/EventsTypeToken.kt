/*
 * Gson TypeToken that captures the Events type for deserialization.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.Events

import com.google.gson.reflect.TypeToken

class EventsTypeToken : TypeToken<Events>()
