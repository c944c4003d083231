package app.packages

import java.util.Locale

/** A package name in the one form the blocker compares by: no surrounding blanks, lower case. */
fun normalizePackageName(packageName: String): String = packageName.trim().lowercase(Locale.ROOT)
