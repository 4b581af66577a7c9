// Stand-in for the vendored YouTube stream extractor (not served here): the error an extraction reports.
package br.com.dortetia.umyangkwantraining.util.ytextractor

class ExtractorException(message: String) : Exception(message)
