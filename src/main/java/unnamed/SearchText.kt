/*
 * Prepares search text. escapeLikePattern escapes \, % and _ with a backslash, so that a query is
 * matched literally by the DAO searches (LIKE ... ESCAPE '\'). normalizeForSearch lowercases a name
 * and drops its accents, so "Notícias" and "noticias" compare equal.
 */
package unnamed

import java.text.Normalizer

fun escapeLikePattern(query: String): String =
    query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

fun normalizeForSearch(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
