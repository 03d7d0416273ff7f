/*
 * Specializes SeekBarBase to BarrelStepUiModel items and passes the context and attributes through
 * unchanged.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import l30.SeekBarBase
import today.pump.presentation.model.smartpump.BarrelStepUiModel

class SmartPumpVolumeSeekBar(
    context: Context,
    attrs: AttributeSet?
) : SeekBarBase<BarrelStepUiModel>(
    context, attrs, 0
)
