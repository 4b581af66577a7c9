// Stand-in for the vendored YouTube stream extractor (not served here): a video's details (the app reads none).
package br.com.dortetia.umyangkwantraining.util.ytextractor.model

class YoutubeMeta
