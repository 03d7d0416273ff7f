package gx

/** One refuel time in the picker list, shown as [title]. */
data class RefuelTimeItem(val title: String)
