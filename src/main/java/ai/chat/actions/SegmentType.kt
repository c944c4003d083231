package ai.chat.actions

/** The kind of one piece of a chat reply, as the reply parsers split it. */
enum class SegmentType {
    NORMAL_TEXT,
    TITLE,
    BIG_HEADER,
    HEADER,
    SMALL_HEADER,
    CODE_BLOCK,
    URL,
    MARKDOWN_LINK,
    MATH_FORMULA,
    INLINE_MATH,
}
