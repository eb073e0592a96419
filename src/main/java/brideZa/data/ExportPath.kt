/*
 * Wraps the single String field ExportPaperPath in an immutable data class.
 */
package brideZa.data

data class ExportPath(
    val ExportPaperPath: String
)
