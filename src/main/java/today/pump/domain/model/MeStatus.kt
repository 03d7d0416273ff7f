/*
 * Lists six account states; UNKNOWN stands apart from the five named states.
 */
package today.pump.domain.model

enum class MeStatus {
    NEW,
    NO_EMAIL,
    NO_CAR,
    NO_CARD,
    OK,
    UNKNOWN
}
