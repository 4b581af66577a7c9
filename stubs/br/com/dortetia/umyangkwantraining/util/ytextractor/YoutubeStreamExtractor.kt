// Stand-in for the vendored YouTube stream extractor (not served here): YouTube cannot be reached, so every extraction reports an error on the main thread.
package br.com.dortetia.umyangkwantraining.util.ytextractor

import android.os.Handler
import android.os.Looper
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YTMedia
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YTSubtitles
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YoutubeMeta

class YoutubeStreamExtractor(private val listener: ExtractorListener) {

    interface ExtractorListener {
        fun onExtractionDone(
            adaptiveStream: List<YTMedia>?,
            muxedStream: List<YTMedia>?,
            subList: List<YTSubtitles>?,
            meta: YoutubeMeta?
        )

        fun onExtractionGoesWrong(extract: ExtractorException?)
    }

    fun useDefaultLogin(): YoutubeStreamExtractor = this

    @Suppress("UNUSED_PARAMETER")
    fun extract(url: String) {
        // Ignores url and never calls onExtractionDone, unlike the real extractor.
        val error = ExtractorException("Não foi possível obter o vídeo: o serviço de vídeos não está disponível.")
        Handler(Looper.getMainLooper()).post { listener.onExtractionGoesWrong(error) }
    }
}
