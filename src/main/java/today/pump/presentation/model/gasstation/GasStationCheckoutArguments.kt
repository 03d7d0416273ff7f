/*
 * A Parcelable argument for checkout at one gas station. writeToParcel writes the id, then each
 * list as its size followed by its items, and the nested Creator reads them back in the same
 * order. The two must stay in step, because a parcel carries no field names and any mismatch
 * shifts every later read.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcel
import android.os.Parcelable

import today.pump.data.api.model.GasStationPumpResponse
import kotlinx.parcelize.parcelableCreator

data class GasStationCheckoutArguments(
    val gasStationId: String,
    val pumps: List<GasStationPumpResponse>,
    val products: List<GasStationProductUiModel>
) : Parcelable {
    class Creator : Parcelable.Creator<GasStationCheckoutArguments> {
        override fun createFromParcel(parcel: Parcel): GasStationCheckoutArguments {
            // Constructor arguments are evaluated left to right, so the id, the pumps and then the
            // products are read in the order they were written.
            return GasStationCheckoutArguments(
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<GasStationPumpResponse>(count).apply {
                        // With a count of 0 the range 1..0 is empty and the list stays empty. Each
                        // pass reads one whole item using the creator of its class.
                        for (i in 1..count) {
                            add(parcelableCreator<GasStationPumpResponse>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<GasStationProductUiModel>(count).apply {
                        for (i in 1..count) {
                            add(parcelableCreator<GasStationProductUiModel>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GasStationCheckoutArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GasStationCheckoutArguments> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(gasStationId)
            // Each list is written as its size followed by its items
            writeInt(pumps.size)
            pumps.forEach { it.writeToParcel(this, flags) }
            writeInt(products.size)
            products.forEach {it.writeToParcel(this, flags) }
        }
    }

}
