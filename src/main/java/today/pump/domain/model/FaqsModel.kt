/*
 * Wraps a list of FaqModel entries in the order they were given.
 */
package today.pump.domain.model

data class FaqsModel(val faqs: List<FaqModel>)
