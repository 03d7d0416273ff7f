/*
 * PaySdkConfig carries one of these; PaySdk's languageData starts from it.
 */
package sdk

/** The language the SDK's screens use: the system's, Russian or English (in this order). */
enum class LocaleSetting {
    SYSTEM,
    RUSSIAN,
    ENGLISH,
}
