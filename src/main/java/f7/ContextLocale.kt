package f7

import android.content.Context
import java.util.Locale

/** The context's first configured locale. */
val Context.locale: Locale
    get() = resources.configuration.locales[0]
