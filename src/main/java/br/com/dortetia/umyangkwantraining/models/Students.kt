package br.com.dortetia.umyangkwantraining.models

class Students {
    /**
     * Students keyed by their emailID; MainModel fills it entry by entry.
     */
    var list: MutableMap<String, Student> = mutableMapOf()
}
