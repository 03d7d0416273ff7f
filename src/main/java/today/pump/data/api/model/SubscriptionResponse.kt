/*
 * Models one subscription from the API, with Gson mapping snake_case keys, and implements
 * Parcelable by hand. The Parcel constructor and writeToParcel must stay in exact step: the
 * Booleans, car, telemetry and commands each start with an int flag, 0 for null or 1 followed by
 * the payload. Nested objects delegate to their own Parcelable code.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class SubscriptionResponse(
    val id: String,
    @SerializedName("finished_at") val finishedAt: String?,
    val total: BigDecimal?,
    @SerializedName("can_be_cancelled") val canBeCancelled: Boolean?,
    @SerializedName("can_be_resumed") val canBeResumed: Boolean?,
    val car: SubscriptionCarResponse?,
    val telemetry: TelemetryResponse?,
    val commands: List<TelemetryCommandResponse>?
) : Parcelable {

    /**
     * Arguments are evaluated top to bottom, so each readInt consumes the flag and payload
     * writeToParcel wrote for that field; id is asserted non-null because it is non-null when
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SubscriptionCarResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TelemetryResponse>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag, so two commands are stored as 1, 2, then two
            // command payloads.
            val size = parcel.readInt()
            ArrayList<TelemetryCommandResponse>(size).apply {
                repeat(size) {
                    add(TelemetryCommandResponse.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(finishedAt)
        parcel.writeSerializable(total)
        // Each Boolean takes up to two ints: true is written as 1,1, false as 1,0 and null as a
        // single 0.
        if (canBeCancelled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (canBeCancelled) 1 else 0)
        }
        if (canBeResumed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (canBeResumed) 1 else 0)
        }
        if (car == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            car.writeToParcel(parcel, flags)
        }
        if (telemetry == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            telemetry.writeToParcel(parcel, flags)
        }
        if (commands == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(commands.size)
            commands.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionResponse {
            return SubscriptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
