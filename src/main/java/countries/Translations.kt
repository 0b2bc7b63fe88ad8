/*
 * Turns text ids into display strings in Finnish, Swedish or English for the call-screening
 * screens and notifications. translate picks the language from a "locale" entry in the app's
 * private "lorrirex" preferences, reached through the context held by CustomScreeningService, and
 * falls back to the device language. It then looks the id up in one of three file-level maps,
 * which are filled once by apply blocks and shared by every call. Placeholders such as {count} and
 * {country} come back with their braces intact, so the caller must fill them in.
 */
package countries

import android.content.Context
import android.content.SharedPreferences
import com.lorrirex.CustomScreeningService
import java.util.Locale

/**
 * Holds no state of its own; every member sits in the companion, so callers use
 * Translations.translate(id) without creating an instance.
 */
class Translations {
    companion object {
        /**
         * Returns the shared map itself, not a copy, so a put through this reference changes what
         * every later translate returns.
         */
        fun getEnglishTexts(): HashMap<String, String> {
            return englishTexts
        }

        /**
         * Returns the same Finnish map that translate reads, under the same sharing as
         * getEnglishTexts.
         */
        fun getFinnishTexts(): HashMap<String, String> {
            return finnishTexts
        }

        /**
         * Returns the same Swedish map that translate reads, under the same sharing as
         * getEnglishTexts.
         */
        fun getSwedishTexts(): HashMap<String, String> {
            return swedishTexts
        }

        /**
         * Never returns null: an id that is absent from the chosen map yields the fixed text
         * "MISSING TRANSLATION". For example, with "sv" stored, translate("block") gives "Blockera
         * nummer", and translate("nope") gives the sentinel.
         */
        fun translate(id: String): String {
            // The preferences are read on every call rather than cached, so a newly stored
            // "locale" takes effect on the next lookup without a restart.
            val sp: SharedPreferences? = CustomScreeningService.callContext
                .getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

            // Locale.getDefault().language gives a lowercase language code such as "fi", "sv" or
            // "en", without the region part.
            var lang = Locale.getDefault().language
            val locale = sp?.getString("locale", "default")
            // "default", or no stored locale, keeps the system language
            if (locale != "default") {
                // A stored value overrides the device language even when it is neither "fi" nor
                // "sv"; a stored "de", for example, ends in the English branch below.
                lang = locale!!
            }

            // Declared without a value and assigned exactly once in whichever branch runs, so it
            // can stay a val.
            val translated: String?
            if (lang == "fi") {
                // Only the exact code "fi" selects Finnish; a value such as "fi_FI" does not match
                // and goes to English.
                translated = Translations.getFinnishTexts().get(id)
                if (translated == null) {
                    // Each branch returns early on a missed lookup, which lets the final return
                    // treat translated as non-null.
                    return "MISSING TRANSLATION"
                }
            } else if (lang == "sv") {
                // Only the exact code "sv" selects Swedish.
                translated = Translations.getSwedishTexts().get(id)
                if (translated == null) {
                    return "MISSING TRANSLATION"
                }
            } else {
                // English serves every language other than "fi" and "sv", including device
                // languages with no map of their own.
                translated = Translations.getEnglishTexts().get(id)
                if (translated == null) {
                    return "MISSING TRANSLATION"
                }
            }

            // At this point every null case has already returned, so the String? value is
            // smart-cast to String.
            return translated
        }
    }
}

/**
 * Keyed by dotted ids shared with the Swedish and English maps. An id added to only one map makes
 * the other languages return the sentinel. A repeated put with the same id would keep only the
 * later text, because HashMap replaces the value.
 */
private val finnishTexts = HashMap<String, String>().apply {
    put("gettingContact", "Tunnistetaan soittajaa")
    put("callerId.success", "Soittaja tunnistettu")
    put("callerId.international", "Kansainvälinen numero")
    put("callerId.useFree", "Katso tiedot")
    // {count} is returned literally, so the caller must substitute the number before showing this
    // text.
    put("callerId.freeCount", "{count} ilmaista tunnistusta jäljellä tässä kuussa")
    put("callerIdFailed.1", "Haku epäonnistui")
    put("callerIdFailed.2", "Tarkista Ringwisen asetukset")
    put("callerId.identified", "Ringwisen tunnistama")
    put("callerId.unlisted", "Nimi- ja osoitetietoja ei ole")
    put("callerId.hidden", "Ringwise ei pysty tunnistamaan")
    put("callerId.noName", "Nimi- ja osoitetietoja ei ole")
    put("callerId.inPhoneBook", "Oma yhteystieto")
    put("unlistedNumber", "Tuntematon numero")
    put("hiddenNumber", "Salattu numero")
    put("hiddenNumber.button", "Soittajaa ei voi estää")
    put("hiddenNumber.long", "Numeron näkyminen on estetty")
    put("tag.sales-call", "Mahdollinen myyntipuhelu")
    put("tag.sales-call-problematic", "Mahdollinen harmillinen myyntipuhelu")
    put("tag.disturbing-call", "Mahdollinen häiritsevä puhelu")
    put("tag.scam-attempt", "Mahdollinen huijausyritys")
    put("tag.title", "Raportoi yhteystieto:")
    put("tag.button.1", "Myyntipuhelu")
    put("tag.button.2", "Harmillinen myyntipuhelu")
    put("tag.button.3", "Häiritsevä puhelu")
    put("tag.button.4", "Huijausyritys")
    put("block", "Estä numero")
    put("block.accept", "Estä")
    put("block.cancel", "Peruuta")
    put("block.question", "Haluatko varmasti estää numeron?")
    put("unblock", "Numero estetty")
    put("minimize", "Pienennä")
    put("notification.missedCall", "Vastaamaton puhelu")
    put("notification.inboundCall", "Saapunut puhelu")
    put("notification.outboundCall", "Soitettu puhelu")
    put("notification.blockedCall", "Estetty puhelu")
    put("notification.noContact", "Tuntematon numero, nimi- ja osoitetietoja ei ole")
    put("notification.hidden", "Salainen numero, nimi- ja osoitetietoja ei ole")
    // {country} is likewise left for the caller to replace.
    put("notification.country", "Puhelu maasta {country}")
    put("notification.report", "Raportoi")
    put("notification.block", "Estä")
    put("notification.freeFind", "Hae tiedot ja selvitä nimi")
    put("freeCallerId.title", "Hae tiedot ja selvitä soittaja")
    put("freeCallerId.button", "Tunnista soittaja")
    put("freeCallerId.info", "{count} ilmaista tunnistusta tässä kuussa jäljellä")
    put("freeCallerId.used1", "Numeroiden tunnistus tauolla")
    put("freeCallerId.used2", "Olet käyttänyt ilmaiset tunnistukset tässä kuussa")
    put("freeCallerId.used.button", "Selvä - älä näytä tätä enää tässä kuussa")
    put("freeCallerId.sponsor", "Northvalen yhteistyökumppani tarjoaa haun")
    put("frequentCaller", "Numerosta soitetaan poikkeuksellisen paljon")
}

/**
 * Read only when the resolved language is exactly "sv", and built with the same key set as the
 * Finnish map.
 */
private val swedishTexts = HashMap<String, String>().apply {
    put("gettingContact", "Identifierar vem som ringer")
    put("callerId.success", "Identifikationen lyckades")
    put("callerId.international", "Internationellt nummer")
    put("callerId.useFree", "Se information")
    // Carries the same {count} placeholder as the Finnish entry, so one substitution works
    // whichever language is active.
    put("callerId.freeCount", "{count} gratis identifieringar kvar den här månaden")
    put("callerIdFailed.1", "Sökningen misslyckades")
    put("callerIdFailed.2", "Kontrollera Ringwises inställningar")
    put("callerId.identified", "Identifierad av Ringwise")
    put("callerId.unlisted", "Namn- och adressuppgifter finns inte")
    put("callerId.hidden", "Ringwise kan inte identifiera")
    put("callerId.noName", "Namn- och adressuppgifter finns inte")
    put("callerId.inPhoneBook", "Egen kontaktuppgift")
    put("unlistedNumber", "Okänt nummer")
    put("hiddenNumber", "Hemligt nummer")
    put("hiddenNumber.button", "Numret kan inte blockeras")
    put("hiddenNumber.long", "Visning av numret har blockerats")
    put("tag.sales-call", "Möjligt försäljningssamtal")
    put("tag.sales-call-problematic", "Möjligt problematiskt försäljningssamtal")
    put("tag.disturbing-call", "Mahdollinen häiritsevä puhelu")
    put("tag.scam-attempt", "Mahdollinen huijausyritys")
    put("tag.title", "Raportoi yhteystieto:")
    put("tag.button.1", "Myyntipuhelu")
    put("tag.button.2", "Harmillinen myyntipuhelu")
    put("tag.button.3", "Häiritsevä puhelu")
    put("tag.button.4", "Huijausyritys")
    put("block", "Blockera nummer")
    put("block.accept", "Blockera")
    put("block.cancel", "Avbryt")
    put("block.question", "Är du säker att du vill blockera det här numret?")
    put("unblock", "Numret blockerades")
    put("minimize", "Förminska")
    put("notification.missedCall", "Missat samtal")
    put("notification.inboundCall", "Mottaget samtal")
    put("notification.outboundCall", "Ringt samtal")
    put("notification.blockedCall", "Blockerat samtal")
    put("notification.noContact", "Okänt nummer, namn- och adressuppgifter finns inte")
    put("notification.hidden", "Hemligt nummer, namn- och adressuppgifter finns inte")
    // Uses the {country} placeholder, like the other two maps.
    put("notification.country", "Samtal från landet {country}")
    put("notification.report", "Raportoi")
    put("notification.block", "Blockera")
    put("notification.freeFind", "Sök uppgifterna och ta reda på namnet")
    put("freeCallerId.title", "Sök uppgifterna och ta reda på namnet")
    put("freeCallerId.button", "Identifiera vem som ringer")
    put("freeCallerId.info", "{count} gratis identifieringar kvar den här månaden")
    put("freeCallerId.used1", "Nummeridentifiering pausad")
    put("freeCallerId.used2", "Du har använt de kostnadsfria identifieringarna den här månaden")
    put("freeCallerId.used.button", "Ok - visa inte detta igen den här månaden")
    put("freeCallerId.sponsor", "Northvales samarbetspartner bjuder på en sökning")
    put("frequentCaller", "Det här nummer ringer särskilt mycket")
}

/**
 * Also serves as the fallback table for every language other than "fi" and "sv", so its key set
 * decides what most devices can display.
 */
private val englishTexts = HashMap<String, String>().apply {
    put("gettingContact", "Identifying caller")
    put("callerId.success", "Caller identified")
    put("callerId.international", "International number")
    put("callerId.useFree", "View details")
    put("callerId.freeCount", "{count} free identifications left this month")
    put("callerIdFailed.1", "Search failed")
    put("callerIdFailed.2", "Check Ringwise’s settings")     // &rsquo;
    put("callerId.identified", "Identified by Ringwise")
    put("callerId.unlisted", "No name or address details")
    put("callerId.hidden", "Identification not possible with Ringwise")
    put("callerId.noName", "No name or address details")
    put("callerId.inPhoneBook", "Own contact")
    put("unlistedNumber", "Unknown number")
    put("hiddenNumber", "Unlisted number")
    put("hiddenNumber.button", "Caller cannot be blocked")
    put("hiddenNumber.long", "Number visibility blocked")
    put("tag.sales-call", "Possible sales call")
    put("tag.sales-call-problematic", "Mahdollinen harmillinen myyntipuhelu")
    put("tag.disturbing-call", "Mahdollinen häiritsevä puhelu")
    put("tag.scam-attempt", "Mahdollinen huijausyritys")
    put("tag.title", "Raportoi yhteystieto:")
    put("tag.button.1", "Myyntipuhelu")
    put("tag.button.2", "Harmillinen myyntipuhelu")
    put("tag.button.3", "Häiritsevä puhelu")
    put("tag.button.4", "Huijausyritys")
    put("block", "Block number")
    put("block.accept", "Block")
    put("block.cancel", "Cancel")
    put("block.question", "Are you sure you want to block this number?")
    put("unblock", "Number blocked")
    put("minimize", "Minimise")
    put("notification.missedCall", "Unanswered call")
    put("notification.inboundCall", "Incoming call")
    put("notification.outboundCall", "Outgoing call")
    put("notification.blockedCall", "Blocked call")
    put("notification.noContact", "Unknown caller, no name or address details")
    put("notification.hidden", "Unlisted number, no name or address details")
    // {country} is substituted by the caller, just as in the Finnish and Swedish versions.
    put("notification.country", "Call from {country}")
    put("notification.report", "Raportoi")
    put("notification.block", "Block")
    put("notification.freeFind", "Unlock and find out more")
    put("freeCallerId.title", "Unlock and find out more")
    put("freeCallerId.button", "Identify caller")
    // Its wording differs from "callerId.freeCount", but both keys carry the same {count}
    // placeholder.
    put("freeCallerId.info", "{count} free monthly searches left")
    put("freeCallerId.used1", "Caller ID paused")
    put("freeCallerId.used2", "You’ve used up your free identifications for this month")    // &rsquo;
    put("freeCallerId.used.button", "Okay – don’t show this again this month")     // &ndash; &rsquo;
    put("freeCallerId.sponsor", "Search courtesy of Northvale’s partner")     // &rsquo;
    put("frequentCaller", "This number makes unusually many calls")
}
