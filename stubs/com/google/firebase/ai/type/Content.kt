// Part of the Firebase AI (Gemini) stand-in (not served here): the request content that the app builds.
package com.google.firebase.ai.type

import android.graphics.Bitmap

class Content(val role: String? = "user", val parts: List<Part>) {

    class Builder {
        var role: String? = "user"
        val parts: MutableList<Part> = mutableListOf()

        fun addText(text: String): Builder = apply { parts.add(TextPart(text)) }
        fun addImage(image: Bitmap): Builder = apply { parts.add(ImagePart(image)) }
        fun addInlineData(bytes: ByteArray, mimeType: String): Builder = apply { parts.add(InlineDataPart(bytes, mimeType)) }
        fun text(text: String): Builder = addText(text)
        fun image(image: Bitmap): Builder = addImage(image)
        fun build(): Content = Content(role, parts.toList())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

class InlineDataPart(val inlineData: ByteArray, val mimeType: String) : Part
