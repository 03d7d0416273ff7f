/*
 * Pairs one non-null question string with one non-null answer string.
 */
package today.pump.domain.model

data class FaqModel(val question: String, val answer:String)
