package kz.pelvevo.railway.help.model

import java.util.Date

/** A server's notice shown by AlertView: its text, its colours per theme (null: the view's defaults) and its version. */
data class Alert(
    val id: Long,
    val message: String,
    val updatedAt: Date,
    val allowedToClose: Boolean = true,
    val additionalInfoUrl: String? = null,
    val fontSize: Int? = null,
    val lightThemeBgColor: String? = null,
    val darkThemeBgColor: String? = null,
    val lightThemeFontColor: String? = null,
    val darkThemeFontColor: String? = null,
    val lightThemeElementsColor: String? = null,
    val darkThemeElementsColor: String? = null,
)
