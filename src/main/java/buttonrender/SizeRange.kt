/*
 * Width classes ButtonRenderer uses to pick the text, the card format and the points size.
 */
package buttonrender

/** The pay button's width class: under 240 dp, 240 to 300 dp, wider. */
enum class SizeRange {
    SMALL,
    MEDIUM,
    LARGE,
}
