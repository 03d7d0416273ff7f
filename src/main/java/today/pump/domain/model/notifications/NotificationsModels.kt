/*
 * True for a null or empty map, or one whose lists are all null or empty.
 */
package today.pump.domain.model.notifications

fun <T> LinkedHashMap<String, List<T>?>?.isNullOrEmptyWithChildren(): Boolean = this.isNullOrEmpty() || values.all {
    it.isNullOrEmpty()
}
