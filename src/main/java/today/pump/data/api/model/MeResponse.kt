package today.pump.data.api.model

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 *
 * @param firstName - Имя пользователя
 * @param lastName - Фамилия пользователя
 * @param avatarUrl - Ссылка на аватарку пользователя
 * @param supportPhone - Телефон техподдержки
 * @param actualBonusPoints - Сумма бонусных баллов
 * @param cashbackDetails - Информация по кэшбэку
 */
data class MeResponse (

    @SerializedName("user_id")
    val userId: String,

    /* Имя пользователя */
    @SerializedName("first_name")
    val firstName: String?,

    /* Фамилия пользователя */
    @SerializedName("last_name")
    val lastName: String?,

    val phone: Long,
    val email: String?,

    /* Ссылка на аватарку пользователя */
    @SerializedName("avatar")
    val avatarUrl: String?,

    /* Телефон техподдержки */
    @SerializedName("support_phone")
    val supportPhone: String?,

    /* Сумма бонусных баллов */
    @SerializedName("actual_bonus_points")
    val actualBonusPoints: BigDecimal,

    /* Информация по кэшбэку */
    @SerializedName("cashback_details")
    val cashbackDetails: CashbackDetails?,

    @SerializedName("account_balance")
    val accountBalance: BigDecimal?
)
