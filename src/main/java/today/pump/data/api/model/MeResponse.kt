package today.pump.data.api.model

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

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

    @c_2("user_id")
    val userId: String,

    /* Имя пользователя */
    @c_2("first_name")
    val firstName: String?,

    /* Фамилия пользователя */
    @c_2("last_name")
    val lastName: String?,

    val phone: Long,
    val email: String?,

    /* Ссылка на аватарку пользователя */
    @c_2("avatar")
    val avatarUrl: String?,

    /* Телефон техподдержки */
    @c_2("support_phone")
    val supportPhone: String?,

    /* Сумма бонусных баллов */
    @c_2("actual_bonus_points")
    val actualBonusPoints: BigDecimal,

    /* Информация по кэшбэку */
    @c_2("cashback_details")
    val cashbackDetails: CashbackDetails?,

    @c_2("account_balance")
    val accountBalance: BigDecimal?
)
