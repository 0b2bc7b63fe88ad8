package blocking

import android.content.Context
import app.contacts.getContactName
import com.lorrirex.api.CallerApi
import com.lorrirex.models.BlockModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray

/**
 * The local block list, kept in the "lorrirex" preferences, and the rules that decide whether a
 * call is blocked.
 */
object BlockRepository {
    private const val BLOCKED_NUMBERS = "blockedNumbers"

    private var appContext: Context? = null

    private val blockListAdapter: JsonAdapter<List<BlockModel>> = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory()).build()
        .adapter(Types.newParameterizedType(List::class.java, BlockModel::class.java))

    /** Keeps the application context for the calls that pass none. */
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    private fun preferences(context: Context?) =
        (context ?: appContext!!).getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

    private fun blockedNumbers(context: Context?): Set<String> =
        preferences(context).getStringSet(BLOCKED_NUMBERS, null) ?: emptySet()

    private fun save(numbers: Set<String>, context: Context?) {
        preferences(context).edit().putStringSet(BLOCKED_NUMBERS, numbers).apply()
    }

    /** Replaces the list with the server's; each entry counts by its mobile, else its phone. */
    fun loadBlocks(context: Context) {
        CallerApi.getBlockedNumbers(context) { body ->
            val blocks = blockListAdapter.fromJson(body) ?: return@getBlockedNumbers
            save(blocks.mapNotNull { it.mobile ?: it.phone }.toSet(), context)
        }
    }

    fun blockNumber(number: String?, context: Context?) {
        if (number != null) save(blockedNumbers(context) + number, context)
    }

    fun unblockNumber(number: String?, context: Context?) {
        if (number != null) save(blockedNumbers(context) - number, context)
    }

    /**
     * [internationalCountries] is a JSON array of dialling codes without "+", such as ["46"]. An
     * international number (a "+" number outside +358) is blocked when the array has no non-empty
     * code, or has one the number starts with.
     */
    fun isBlocked(
        number: String?,
        blockSecret: Boolean,
        blockInternational: Boolean,
        internationalCountries: String,
        blockNotInContacts: Boolean,
        blockUnknown: Boolean,
        hasContact: Boolean,
        context: Context
    ): Boolean {
        if (number.isNullOrEmpty()) return blockSecret
        if (number in blockedNumbers(context)) return true
        if (blockInternational && number.startsWith("+") && !number.startsWith("+358")) {
            val countries = JSONArray(internationalCountries)
            val codes = (0 until countries.length()).map { countries.getString(it) }.filter { it.isNotEmpty() }
            if (codes.isEmpty() || codes.any { number.startsWith("+$it") }) return true
        }
        if (blockUnknown && !hasContact) return true
        return blockNotInContacts && getContactName(number, context) == null
    }
}
