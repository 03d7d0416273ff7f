/*
 * Passes a barrel, its fuel volume limit and the optional user position between Android components
 * as a Parcelable. Both methods keep the same order: the barrel, then the BigDecimal as a
 * Serializable, then the LatLng as a Parcelable.
 */
package today.pump.presentation.model.smartpump

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import java.math.BigDecimal

import today.pump.data.api.model.BarrelResponseModel

data class SmartPumpOrderCheckoutArgumentsModel(
	val barrelModel: BarrelResponseModel,
	val maxFuelVolume: BigDecimal,
	val userPosition: LatLng?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		barrelModel.writeToParcel(parcel, flags)
		parcel.writeSerializable(maxFuelVolume)
		parcel.writeParcelable(userPosition, flags)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<SmartPumpOrderCheckoutArgumentsModel> {
		/**
		 * A null userPosition written by writeParcelable is read back as null, so the nullable
		 * field survives the round trip.
		 */
		override fun createFromParcel(parcel: Parcel): SmartPumpOrderCheckoutArgumentsModel =
			SmartPumpOrderCheckoutArgumentsModel(
				BarrelResponseModel.CREATOR.createFromParcel(parcel),
				parcel.readSerializable() as BigDecimal,
				parcel.readParcelable(SmartPumpOrderCheckoutArgumentsModel::class.java.classLoader)
			)

		override fun newArray(size: Int): Array<SmartPumpOrderCheckoutArgumentsModel?> = arrayOfNulls(size)
	}
}
