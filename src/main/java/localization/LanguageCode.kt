/*
 * Pairs each supported language constant with its ISO code string.
 */
package localization

/** A language the SDK's texts come in, with its ISO code. */
enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en"),
}
