/*
 * Counts and trims text by tokens, using jtokkit encodings from one shared, lazily built registry,
 * with SimpleTokenCounter as the counting fallback. countTokensIn picks the encoding from the
 * model name and falls back to whitespace counting on API level 24 or below or on any exception.
 * trimToTokenLimit always uses cl100k_base, whatever the model, and hands back the input unchanged
 * when it already fits or when anything fails. Because registry is a public var, replacing it
 * changes the encodings both methods use.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api

import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

import com.knuddels.jtokkit.Encodings
import com.knuddels.jtokkit.api.EncodingRegistry
import com.knuddels.jtokkit.api.EncodingType
import com.knuddels.jtokkit.api.ModelType

class Tokenizer {

    companion object {
        private val simpleTokenCounter = SimpleTokenCounter();

        @RequiresApi(Build.VERSION_CODES.O)
        fun countTokensIn(text: String?, model: String): Int {
            // Null text counts as zero before any encoding is loaded.
            if (text == null) return 0
            return try {
                // Older devices fall back to whitespace counting
                if (Build.VERSION.SDK_INT <= 24) {
                    return simpleTokenCounter.countTokens(text)
                }
                // Only the exact string "gpt-4.1" selects GPT_4; any other name, including other
                // GPT-4 variants, is counted as GPT_3_5_TURBO.
                val modelType = when (model) {
                    "gpt-4.1" -> ModelType.GPT_4
                    else -> ModelType.GPT_3_5_TURBO
                }
                val encoding = registry.getEncodingForModel(modelType)
                encoding.countTokens(text)
            } catch (e: Exception) {
                // Any failure while loading or using the encoding still returns a number, the
                // whitespace count.
                return simpleTokenCounter.countTokens(text);
            }

        }

        var registry: EncodingRegistry = Encodings.newLazyEncodingRegistry()

        @RequiresApi(Build.VERSION_CODES.O)
        fun trimToTokenLimit(text: String?, maxTokens: Int): String? {
            try {
                val encoding = registry.getEncoding(EncodingType.CL100K_BASE)
                // Encodes at most maxTokens tokens and flags the result as truncated when the text
                // had more.
                val encoded = encoding.encode(text, maxTokens)
                return if (encoded.isTruncated) {
                    // Decoding only the kept tokens gives, for a 150-token text and maxTokens 100,
                    // the text of the first 100 tokens.
                    encoding.decode(encoded.tokens)
                } else {
                    text
                }
            } catch (e: Exception) {
                // After logging, the untrimmed text is returned, so callers may get more than
                // maxTokens tokens.
                Log.e("Tokenizer", "Error in trimToTokenLimit: ${e.message}")
                return text
            }
        }
    }
}
