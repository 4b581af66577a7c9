package br.com.dortetia.umyangkwantraining.models

class Students {
    /**
     * Typed as read-only Map, so changes mean assigning a new map.
     */
    var list: Map<String, Student> = mutableMapOf()
}
