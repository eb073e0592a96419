/*
 * Read-only record nesting Option and SubChildItem lists; being a data class, its equality and
 * copy cover all nine fields.
 */
package brideZa.data

data class SubChild(
    val OptionList: List<Option>,
    val SubChildAnalyze: String,
    val SubChildAnswer: String,
    val SubChildAnswerType: Int,
    val SubChildAsk: String,
    val SubChildAudioPath: String,
    val SubChildIndex: Int,
    val SubChildItem: List<SubChildItem>,
    val SubChildStemList: List<Any>
)
