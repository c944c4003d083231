/*
 * Declares an empty final class that has no members at all.
 */
package aichat.bars;

public final class SpeechPlaceholderTwo {}
