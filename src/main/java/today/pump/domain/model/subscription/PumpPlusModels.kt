/*
 * Builds the fixed lists of feature and how-it-works entries and adds an emptiness check for their
 * details. Every title and description is looked up through the given ResourceProvider on each
 * call, so each call returns new lists built from the provider's current strings. The isEmpty
 * check ignores analyticsEvent, so details that hold only an event name still count as empty.
 */
package today.pump.domain.model.subscription

import am.ResourceProvider

import android.graphics.Color

import today.pump.R

/**
 * Entries are ordered 1, 3, 2 rather than by resource number. The first two share one status text
 * and color, and the last has another pair. Each details title repeats its row title.
 * Color.parseColor throws IllegalArgumentException on a malformed hex string.
 */
fun getPumpPlusFeatures(rm: ResourceProvider) = listOf(
    PumpPlusFeatureModel(
        title = rm.getString(R.string.pump_plus_features_title_1),
        status = "Доступно",
        statusColor = Color.parseColor("#2FC37C"),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_features_title_1),
            imageRes = R.drawable.img_pump_plus_feature_1,
            description = rm.getString(R.string.pump_plus_features_description_1),
            analyticsEvent = "add_function_1"
        )
    ),
    PumpPlusFeatureModel(
        title = rm.getString(R.string.pump_plus_features_title_3),
        status = "Доступно",
        statusColor = Color.parseColor("#2FC37C"),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_features_title_3),
            imageRes = R.drawable.img_pump_plus_feature_3,
            description = rm.getString(R.string.pump_plus_features_description_3),
            analyticsEvent = "add_function_3"
        )
    ),
    PumpPlusFeatureModel(
        title = rm.getString(R.string.pump_plus_features_title_2),
        status = "Скоро",
        statusColor = Color.parseColor("#ADAFB5"),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_features_title_2),
            imageRes = R.drawable.img_pump_plus_feature_2,
            description = rm.getString(R.string.pump_plus_features_description_2),
            analyticsEvent = "add_function_2"
        )
    )
)

/**
 * Only the first entry uses a short title resource for the row and the full title for its details;
 * the other three reuse one resource for both.
 */
fun getPumpPlusHowItWorks(rm: ResourceProvider) = listOf(
    PumpPlusHowItWorksModel(
        title = rm.getString(R.string.pump_plus_how_it_works_title_short_1),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_how_it_works_title_1),
            imageRes = R.drawable.img_pump_plus_how_it_works_1,
            description = rm.getString(R.string.pump_plus_how_it_works_description_1),
            analyticsEvent = "how_it_work_1"
        )
    ),
    PumpPlusHowItWorksModel(
        title = rm.getString(R.string.pump_plus_how_it_works_title_2),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_how_it_works_title_2),
            imageRes = R.drawable.img_pump_plus_how_it_works_2,
            description = rm.getString(R.string.pump_plus_how_it_works_description_2),
            analyticsEvent = "how_it_work_2"
        )
    ),
    PumpPlusHowItWorksModel(
        title = rm.getString(R.string.pump_plus_how_it_works_title_3),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_how_it_works_title_3),
            imageRes = R.drawable.img_pump_plus_how_it_works_3,
            description = rm.getString(R.string.pump_plus_how_it_works_description_3),
            analyticsEvent = "how_it_work_3"
        )
    ),
    PumpPlusHowItWorksModel(
        title = rm.getString(R.string.pump_plus_how_it_works_title_4),
        details = PumpPlusItemDetails(
            title = rm.getString(R.string.pump_plus_how_it_works_title_4),
            imageRes = R.drawable.img_pump_plus_how_it_works_4,
            description = rm.getString(R.string.pump_plus_how_it_works_description_4),
            analyticsEvent = "how_it_work_4"
        )
    )
)

/**
 * Defined on the nullable type so callers can test possibly absent details without checking for
 * null first.
 */
val PumpPlusItemDetails?.isEmpty: Boolean
    get() {
        // A null receiver counts as empty.
        if(this == null) {
            return true
        }
        // All three displayable parts must be missing. A zero-length title or description counts
        // as missing, but imageRes counts only when null, so an id of 0 makes the details
        // non-empty.
        return this.title.isNullOrEmpty() && this.imageRes == null && this.description.isNullOrEmpty()
    }
