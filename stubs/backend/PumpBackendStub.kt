// A stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1
// answering the endpoints the app calls (api.PumpApi) from its own in-memory users. Each answer is
// computed from the request and the user whose token it carries; an unknown token is an error.
// It also keeps the evacuations, wash orders and subscriptions that may be cancelled: a known one
// is marked cancelled with its reason, an unknown id is an error.
// It keeps each user's bound cards, which the payment SDK lists.
// Endpoints are one handler per method and path in `handlers`.
package backend

import api.CancelRequest
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class PumpBackendStub {

    data class User(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val phone: Long,
        val email: String?,
        val bonusPoints: BigDecimal,
        val balance: BigDecimal?,
        val cars: Int,
        val unreadNotifications: Int,
        val newPromoActions: Int,
        /** The referral invite the backend offers this user, if any. */
        val inviteText: String? = null,
    )

    /** The users by their token. */
    val users = ConcurrentHashMap(
        mapOf(
            DEMO_TOKEN to User("u1", "Anna", "Petrova", 79001234567, "anna@example.com", BigDecimal("150"), BigDecimal("0"), 1, 2, 0, "Invite a friend, get 100 points"),
        )
    )

    /** The push token each user's device last sent, by user id. */
    val pushTokens = ConcurrentHashMap<String, String>()

    private class Call(val user: User, val body: String) {
        /** The body's form fields. */
        val form: Map<String, String>
            get() = body.split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    }

    /** An order or subscription that may be cancelled: "active", or "cancelled" with the reason given. */
    data class Cancellable(val status: String = ACTIVE, val cancellationReason: String? = null)

    /** The evacuations, wash orders and subscriptions by their id. */
    val evacuations = ConcurrentHashMap(mapOf("e1" to Cancellable()))
    val washOrders = ConcurrentHashMap(mapOf("w1" to Cancellable()))
    val subscriptions = ConcurrentHashMap(mapOf("s1" to Cancellable()))

    /** The reasons offered for cancelling each kind. */
    val evacuationCancellationReasons = mutableListOf("The car started", "The wait is too long", "I ordered by mistake")
    val washCancellationReasons = mutableListOf("My plans changed", "I chose another wash")
    val subscriptionCancellationReasons = mutableListOf("Too expensive", "I rarely refuel")

    /** A bound card: its payment system and masked number. */
    data class Card(val id: String, val type: String, val number: String)

    /** The bound cards by user id; a user with no entry has none. */
    val cards = ConcurrentHashMap<String, MutableList<Card>>(
        mapOf("u1" to mutableListOf(Card("c1", "Visa", "4242 42** **** 4242"), Card("c2", "Mir", "2200 70** **** 1234")))
    )

    private class Answer(val code: Int, val body: Any?)

    private val handlers: Map<String, (Call) -> Answer> = mapOf(
        "GET /start-app" to ::startApp,
        "GET /me" to ::me,
        "POST /push-token" to ::pushToken,
        "GET /evacuation/cancellation-reasons" to { reasons(evacuationCancellationReasons) },
        "POST /evacuation/cancel" to { cancel(evacuations, it) },
        "GET /washing/cancellation-reasons" to { reasons(washCancellationReasons) },
        "POST /washing/cancel" to { cancel(washOrders, it) },
        "GET /subscriptions/cancellation-reasons" to { reasons(subscriptionCancellationReasons) },
        "POST /subscriptions/cancel" to { cancel(subscriptions, it) },
        "GET /cards" to ::boundCards,
    )

    private val gson = Gson()
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** Starts serving on [port] (0: any free port); [baseUrl] then tells where. */
    fun start(port: Int = 0): PumpBackendStub = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) = try {
        val handler = handlers["${exchange.requestMethod} ${exchange.requestURI.path}"]
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { token -> users[token] }
        val answer = when {
            handler == null -> Answer(404, mapOf("error" to "no such endpoint"))
            user == null -> Answer(401, mapOf("error" to "unknown token"))
            else -> handler(Call(user, exchange.requestBody.reader().readText()))
        }
        val bytes = gson.toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    } finally {
        exchange.close()
    }

    /** The user's status is the first step they have not done yet, in the order of MeStatus. */
    private fun startApp(call: Call): Answer = with(call.user) {
        val status = when {
            firstName == null -> "NEW"
            email == null -> "NO_EMAIL"
            cars == 0 -> "NO_CAR"
            cards[id].isNullOrEmpty() -> "NO_CARD"
            else -> "OK"
        }
        Answer(
            200,
            mapOf(
                "status" to status,
                "has_unread_notifications" to (unreadNotifications > 0),
                "has_new_promo_actions" to (newPromoActions > 0),
                "refueller_app_menu" to emptyList<Any>(),
                "osago_url" to "${baseUrl}osago/status?user=$id",
                "referral_info" to inviteText?.let { mapOf("text" to it, "shared_text" to "$it: ${baseUrl}invite?user=$id") },
            )
        )
    }

    private fun me(call: Call): Answer = with(call.user) {
        Answer(
            200,
            mapOf(
                "user_id" to id,
                "first_name" to firstName,
                "last_name" to lastName,
                "phone" to phone,
                "email" to email,
                "support_phone" to SUPPORT_PHONE,
                "actual_bonus_points" to bonusPoints,
                "account_balance" to balance,
            )
        )
    }

    private fun pushToken(call: Call): Answer {
        val token = call.form["token"] ?: return Answer(400, mapOf("error" to "token is missing"))
        pushTokens[call.user.id] = token
        return Answer(200, emptyMap<String, Any>())
    }

    private fun reasons(messages: List<String>) =
        Answer(200, mapOf("cancellation_reasons" to messages.map { mapOf("message" to it) }))

    /** Marks the known [items] entry of the request's id cancelled with its reason; an unknown id is an error. */
    private fun cancel(items: MutableMap<String, Cancellable>, call: Call): Answer {
        val request = gson.fromJson(call.body, CancelRequest::class.java)
        if (items[request.id] == null) return Answer(404, mapOf("error" to "unknown id ${request.id}"))
        items[request.id] = Cancellable(CANCELLED, request.reason)
        return Answer(200, mapOf("status" to CANCELLED))
    }

    private fun boundCards(call: Call) = Answer(
        200,
        mapOf("cards" to cards[call.user.id].orEmpty().map { mapOf("card_id" to it.id, "type" to it.type, "number" to it.number) }),
    )

    companion object {
        const val ACTIVE = "active"
        const val CANCELLED = "cancelled"
        /** The token of the user the stand-in starts with (the README's start command signs in with it). */
        const val DEMO_TOKEN = "abc"
        const val SUPPORT_PHONE = "+70000000000"
    }
}
