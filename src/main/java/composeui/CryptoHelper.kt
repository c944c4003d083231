package composeui

/**
 * Encryption helper that the view models (AI chats, notes, to-do detail, file import, earnings)
 * take through their constructors. None of the AI-chat code calls a member of it.
 */
class CryptoHelper
