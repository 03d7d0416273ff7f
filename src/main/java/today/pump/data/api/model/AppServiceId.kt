/*
 * UNKNOWN is declared last, after the five named services.
 */
package today.pump.data.api.model

/**
 * The app's services, as parseAppServiceId reads their ids; UNKNOWN stands for any other id.
 */
enum class AppServiceId {
    PUMP,
    WASH,
    GAS_STATION,
    SMART_PUMP,
    EVACUATION,
    UNKNOWN
}
