// Stand-in for the vendored YouTube stream extractor (not served here): one stream of a video.
package br.com.dortetia.umyangkwantraining.util.ytextractor.model

class YTMedia(val mimeType: String, val url: String)
