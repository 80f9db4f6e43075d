/*
 * Holds fixed lookup tables and defaults for country, citizenship and phone-code choices, plus two
 * functions that build country maps from the bundled countries.json asset. Three hard-coded tables
 * cover the same eleven countries: three-letter to two-letter codes, the reverse, and two-letter
 * codes to Russian names. getCountriesList uses the name table to filter and rename the asset's
 * entries, and getNewSortedCountriesList orders that result. Because defaultCountryPosition is
 * evaluated when the object is first touched, the lazy countries map is built at that moment, not
 * when countries is first read.
 */
package kz.pelvevo.railway.constants

import android.content.Context
import java.util.Locale
import kz.pelvevo.railway.passengers.model.Tariff
import org.json.JSONObject

object SettingsConstants {
    /**
     * Maps a display label to its dialling code, kept in insertion order by LinkedHashMap so the
     * labels come out in the order written below. Each label already ends with its code, so the
     * label is unique even where several countries share a code (+7, +1, +44, +39, +47, +212). For
     * that reason a lookup from code back to label has more than one answer.
     */
    val phoneCodes: LinkedHashMap<String, String> = object : LinkedHashMap<String, String>() {
        init {
            // The map is filled in the anonymous subclass's init block, so adding, removing or
            // reordering a put here shifts every later index, including the entry that
            // defaultPhoneCodePosition points at.
            put("Австралия, +61", "+61")
            put("Австрия, +43", "+43")
            put("Азербайджан, +994", "+994")
            put("Аландские острова, +35818", "+35818")
            put("Албания, +355", "+355")
            put("Алжир, +213", "+213")
            put("Американское Самоа, +684", "+684")
            put("Ангилья, +1264", "+1264")
            put("Ангола, +244", "+244")
            put("Андорра, +376", "+376")
            put("Антигуа и Барбуда, +1268", "+1268")
            put("Антильские острова, +599", "+599")
            put("Аргентина, +54", "+54")
            put("Армения, +374", "+374")
            put("Аруба, +297", "+297")
            put("Афганистан, +93", "+93")
            put("Багамы, +1242", "+1242")
            put("Бангладеш, +880", "+880")
            put("Барбадос, +1246", "+1246")
            put("Бахрейн, +973", "+973")
            put("Белиз, +501", "+501")
            put("Беларусь, +375", "+375")
            put("Бельгия, +32", "+32")
            put("Бенин, +229", "+229")
            put("Бермуды, +1441", "+1441")
            put("Болгария, +359", "+359")
            put("Боливия, +591", "+591")
            put("Босния и Герцеговина, +387", "+387")
            put("Ботсвана, +267", "+267")
            put("Бразилия, +55", "+55")
            put(
                "Британские Территории в Индийском Океане, +0",
                "+0"
            )
            put("Бруней, +673", "+673")
            put("Буркина-Фасо, +226", "+226")
            put("Бурунди, +257", "+257")
            put("Бутан, +975", "+975")
            put("Вануату, +678", "+678")
            put("Ватикан, +39", "+39")
            put("Великобритания, +44", "+44")
            put("Венгрия, +36", "+36")
            put("Венесуэла, +58", "+58")
            put("Виргинские острова, +1284", "+1284")
            put("Восточный Тимор, +670", "+670")
            put("Вьетнам, +84", "+84")
            put("Габон, +241", "+241")
            put("Гаити, +509", "+509")
            put("Гайана, +592", "+592")
            put("Гамбия, +220", "+220")
            put("Гана, +233", "+233")
            put("Гваделупа, +590", "+590")
            put("Гватемала, +502", "+502")
            put("Гвиана, +594", "+594")
            put("Гвинея, +224", "+224")
            put("Гвинея-Биссау, +245", "+245")
            put("Германия, +49", "+49")
            put("Гернси, +1481", "+1481")
            put("Гибралтар, +350", "+350")
            put("Гондурас, +504", "+504")
            put("Гонконг, +852", "+852")
            put("Гренада, +1473", "+1473")
            put("Гренландия, +299", "+299")
            put("Греция, +30", "+30")
            put("Грузия, +995", "+995")
            put("Гуам, +671", "+671")
            put("Дания, +45", "+45")
            put("Джибути, +253", "+253")
            put("Доминика, +1767", "+1767")
            put("Доминиканская Республика, +1809", "+1809")
            put("Египет, +20", "+20")
            put("Замбия, +260", "+260")
            put("Зап Сахара, +212", "+212")
            put("Зимбабве, +263", "+263")
            put("Израиль, +972", "+972")
            put("Индия, +91", "+91")
            put("Индонезия, +62", "+62")
            put("Иордания, +962", "+962")
            put("Ирак, +964", "+964")
            put("Иран, +98", "+98")
            put("Ирландия, +353", "+353")
            put("Исландия, +354", "+354")
            put("Испания, +34", "+34")
            put("Италия, +39", "+39")
            put("Йемен, +967", "+967")
            put("Кабо-Верде, +238", "+238")
            put("Казахстан, +7", "+7")
            put("Каймановы острова, +1345", "+1345")
            put("Камбоджа, +855", "+855")
            put("Камерун, +237", "+237")
            put("Канада, +1", "+1")
            put("Катар, +974", "+974")
            put("Кения, +254", "+254")
            put("Кипр, +357", "+357")
            put("Кыргызстан, +996", "+996")
            put("Кирибати, +686", "+686")
            put("Китай, +86", "+86")
            put("Кокосовые острова, +6722", "+6722")
            put("Колумбия, +57", "+57")
            put("Коморские острова, +269", "+269")
            put("Конго Республика, +242", "+242")
            put(
                "Конго, Демократическая Республика, +242",
                "+242"
            )
            put("Корея (Северная), КНДР, +850", "+850")
            put("Корея (Южная), +82", "+82")
            put("Коста-Рика, +506", "+506")
            put("Кот-д'Ивуар, +225", "+225")
            put("Куба, +53", "+53")
            put("Кувейт, +965", "+965")
            put("Лаос, +856", "+856")
            put("Латвия, +371", "+371")
            put("Лесото, +266", "+266")
            put("Либерия, +231", "+231")
            put("Ливан, +961", "+961")
            put("Ливия, +218", "+218")
            put("Литва, +370", "+370")
            put("Лихтенштейн, +423", "+423")
            put("Люксембург, +352", "+352")
            put("Маврикий, +230", "+230")
            put("Мавритания, +222", "+222")
            put("Мадагаскар, +261", "+261")
            put("Майотт, +269", "+269")
            put("Макао, +853", "+853")
            put("Македония, +389", "+389")
            put("Малави, +265", "+265")
            put("Малайзия, +60", "+60")
            put("Мали, +223", "+223")
            put("Малые острова США, +1", "+1")
            put("Мальдивы, +960", "+960")
            put("Мальта, +356", "+356")
            put("Марианские острова, +1670", "+1670")
            put("Марокко, +212", "+212")
            put("Мартиника, +596", "+596")
            put("Маршалловы острова, +692", "+692")
            put("Мексика, +52", "+52")
            put("Микронезия, +691", "+691")
            put("Мозамбик, +258", "+258")
            put("Молдавия, +373", "+373")
            put("Монако, +377", "+377")
            put("Монголия, +976", "+976")
            put("Монтсеррат, +1664", "+1664")
            put("Мьянма, +95", "+95")
            put("Намибия, +264", "+264")
            put("Науру, +674", "+674")
            put("Непал, +977", "+977")
            put("Нигер, +227", "+227")
            put("Нигерия, +234", "+234")
            put("Нидерланды, +31", "+31")
            put("Никарагуа, +505", "+505")
            put("Ниуэ, +683", "+683")
            put("Новая Зеландия, +64", "+64")
            put("Новая Каледония, +687", "+687")
            put("Норвегия, +47", "+47")
            put(
                "Объединенные Арабские Эмираты, +971",
                "+971"
            )
            put("Оман, +968", "+968")
            put("Остров Буве, +47", "+47")
            put("Остров Мэн, +44", "+44")
            put("Остров Норфолк, +6723", "+6723")
            put(
                "Остров Рождества, +6724",
                "+6724"
            )
            put("Остров Святой Елены, +290", "+290")
            put("Острова Джерси, +44153", "+44153")
            put("Острова Кука, +682", "+682")
            put("Острова Теркс и Кайкос, +1649", "+1649")
            put(
                "Острова Уоллис и Футуна, +681",
                "+681"
            )
            put(
                "Острова Шпицберген и Ян-Майен, +47",
                "+47"
            )
            put("Пакистан, +92", "+92")
            put("Палау, +680", "+680")
            put("Палестина, +972", "+972")
            put("Панама, +507", "+507")
            put(
                "Папуа-Новая Гвинея, +675",
                "+675"
            )
            put("Парагвай, +595", "+595")
            put("Перу, +51", "+51")
            put("Питкерн, +64", "+64")
            put("Полинезия, +689", "+689")
            put("Польша, +48", "+48")
            put("Португалия, +351", "+351")
            put("Реюньон, +262", "+262")
            put("Россия, +7", "+7")
            put("Руанда, +250", "+250")
            put("Румыния, +40", "+40")
            put("Самоа, +685", "+685")
            put("Сан-Марино, +378", "+378")
            put(
                "Сан-Томе и Принсипи, +239",
                "+239"
            )
            put("Саудовская Аравия, +966", "+966")
            put("Свазиленд, +268", "+268")
            put("Сейшельские острова, +248", "+248")
            put("Сенегал, +221", "+221")
            put(
                "Сент-Винсент и Гренадины, +1784",
                "+1784"
            )
            put(
                "Сент-Китс и Невис, +1869",
                "+1869"
            )
            put("Сент-Люсия, +1758", "+1758")
            put(
                "Сент-Пьер и Микелон, +508",
                "+508"
            )
            put("Сербия, +381", "+381")
            put("Сингапур, +65", "+65")
            put("Сирия, +963", "+963")
            put("Словакия, +421", "+421")
            put("Словения, +386", "+386")
            put("Соломоновы острова, +677", "+677")
            put("Сомали, +252", "+252")
            put("Судан, +249", "+249")
            put("Суринам, +597", "+597")
            put("США, +1", "+1")
            put("Сьерра-Леоне, +232", "+232")
            put("Таджикистан, +992", "+992")
            put("Таиланд, +66", "+66")
            put("Тайвань, +886", "+886")
            put("Танзания, +255", "+255")
            put("Того, +228", "+228")
            put("Токелау, +690", "+690")
            put("Тонга, +676", "+676")
            put(
                "Тринидад и Тобаго, +1868",
                "+1868"
            )
            put("Тувалу, +688", "+688")
            put("Тунис, +216", "+216")
            put("Туркменистан, +993", "+993")
            put("Турция, +90", "+90")
            put("Уганда, +256", "+256")
            put("Узбекистан, +998", "+998")
            put("Украина, +380", "+380")
            put("Уругвай, +598", "+598")
            put(
                "Фарерские острова, +298",
                "+298"
            )
            put("Фиджи, +679", "+679")
            put("Филиппины, +63", "+63")
            put("Финляндия, +358", "+358")
            put(
                "Фолклендские острова, +500",
                "+500"
            )
            put("Франция, +33", "+33")
            put(
                "Французские Южные территории, +0",
                "+0"
            )
            put("Хорватия, +385", "+385")
            put(
                "Центральноафриканская Республика, +236",
                "+236"
            )
            put("Чад, +235", "+235")
            put("Черногория, +382", "+382")
            put("Чехия, +420", "+420")
            put("Чили, +56", "+56")
            put("Швейцария, +41", "+41")
            put("Швеция, +46", "+46")
            put("Шри-Ланка, +94", "+94")
            put("Эквадор, +593", "+593")
            put(
                "Экваториальная Гвинея, +240",
                "+240"
            )
            put("Эль-Сальвадор, +503", "+503")
            put("Эритрея, +291", "+291")
            put("Эстония, +372", "+372")
            put("Эфиопия, +251", "+251")
            put(
                "Южная Джорджия и Южные Сэндвичевы острова, +500",
                "+500"
            )
            put(
                "Южно-Африканская Республика, +27",
                "+27"
            )
            put("Ямайка, +1876", "+1876")
            put("Япония, +81", "+81")
        }
    }

    /**
     * Eleven fixed pairs. They must stay the exact inverse of countryCodeMapTwoToThree, or a round
     * trip through both maps loses or changes a code.
     */
    val countryCodeMapThreeToTwo = object : HashMap<String, String>() {
        init {
            put("KAZ", "KZ")
            put("RUS", "RU")
            put("BLR", "BY")
            put("UZB", "UZ")
            put("UKR", "UA")
            put("AZE", "AZ")
            put("ARM", "AM")
            put("TJK", "TJ")
            put("CHN", "CN")
            put("MNG", "MN")
            put("TKM", "TM")
        }
    }

    /**
     * Inverse of countryCodeMapThreeToTwo over the same eleven codes; for example "KZ" gives
     * "KAZ", which equals defaultCitizenshipCode.
     */
    val countryCodeMapTwoToThree = object : HashMap<String, String>() {
        init {
            put("KZ", "KAZ")
            put("RU", "RUS")
            put("BY", "BLR")
            put("UZ", "UZB")
            put("UA", "UKR")
            put("AZ", "AZE")
            put("AM", "ARM")
            put("TJ", "TJK")
            put("CN", "CHN")
            put("MN", "MNG")
            put("TM", "TKM")
        }
    }

    /**
     * Its key set decides which asset entries getCountriesList keeps. Its values are the Russian
     * names that getNewSortedCountriesList searches for. The Belarus name here is "Белоруссия",
     * not the "Беларусь" used in phoneCodes.
     */
    val countryCodeToNameMapper = object : HashMap<String, String>() {
        init {
            put("KZ", "Казахстан")
            put("RU", "Россия")
            put("BY", "Белоруссия")
            put("UZ", "Узбекистан")
            put("UA", "Украина")
            put("AZ", "Азербайджан")
            put("AM", "Армения")
            put("TJ", "Таджикистан")
            put("CN", "Китай")
            put("MN", "Монголия")
            put("TM", "Туркменистан")
        }
    }

    /**
     * Builds a new unordered HashMap on each call by reading and parsing the asset again. Each key
     * is a name from countryCodeToNameMapper and each value is the asset string for that code.
     */
    fun getCountriesList(context: Context): HashMap<String, String> {
        return object : HashMap<String, String>() {
            init {
                val filename = "countries.json"
                // use closes the reader even if readText throws. A missing asset makes open throw
                // an IOException, which propagates to the caller.
                val jsonString = context.assets.open(filename).bufferedReader().use { it.readText() }
                val countryListJson: JSONObject = JSONObject(jsonString)
                // Only the "ru" object is read. getJSONObject throws a JSONException if the asset
                // has no such key.
                val countryListJsonRu = countryListJson.getJSONObject("ru")

                // Iterates the two-letter codes in the "ru" object.
                val countryNames = countryListJsonRu.keys()

                while (countryNames.hasNext()) {
                    val countryName = countryNames.next()
                    // Codes absent from countryCodeToNameMapper are skipped, so the result has at
                    // most eleven entries whatever the asset holds. For example, a "KZ" key yields
                    // the entry "Казахстан" to the asset's "KZ" string, while a "FR" key is
                    // dropped.
                    if (countryCodeToNameMapper[countryName] != null) {
                        put(
                            countryCodeToNameMapper[countryName]!!,
                            countryListJsonRu.getString(countryName)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the getCountriesList entries in insertion order: seven pinned entries first, then
     * the rest sorted.
     */
    fun getNewSortedCountriesList(context: Context): LinkedHashMap<String, String> {
        return object : LinkedHashMap<String, String>() {
            init {
                // Reads the asset again through getCountriesList, so each call here costs one file
                // read and one parse.
                val allCountriesList = getCountriesList(context)

                // Sorts by value, the asset string, not by the key. String.compareTo compares
                // UTF-16 code units, which is not locale collation.
                var sortedCountriesList: MutableList<Map.Entry<String, String>> = allCountriesList.entries
                    .sortedWith(Comparator { v1, v2 -> v1.value.compareTo(v2.value) })
                    .toMutableList()

                //хардкод для смены порядка
                val kz = sortedCountriesList.find { it.value == "Казахстан" }!!
                // These finds match on the entry value. If any of the seven names is not a value,
                // find returns null and the !! throws a NullPointerException, so the asset must
                // contain all seven.
                val ru = sortedCountriesList.find { it.value == "Россия" }!!
                val by = sortedCountriesList.find { it.value == "Белоруссия" }!!
                val uz = sortedCountriesList.find { it.value == "Узбекистан" }!!
                val ua = sortedCountriesList.find { it.value == "Украина" }!!
                val az = sortedCountriesList.find { it.value == "Азербайджан" }!!
                val cn = sortedCountriesList.find { it.value == "Китай" }!!
                // Each entry is removed before it is reinserted, so no entry appears twice. remove
                // matches by entry equality, meaning key and value.
                sortedCountriesList.remove(kz)
                sortedCountriesList.remove(ru)
                sortedCountriesList.remove(by)
                sortedCountriesList.remove(uz)
                sortedCountriesList.remove(ua)
                sortedCountriesList.remove(az)
                sortedCountriesList.remove(cn)


                // Reinserts the seven entries at indices 0 to 6 in this fixed order. The entries
                // left behind (at most AM, TJ, MN and TM) keep their sorted order after index 6.
                // Index 0 is therefore always the "Казахстан" entry, which matches
                // defaultCountryPositionNew.
                sortedCountriesList.add(0, kz)
                sortedCountriesList.add(1, ru)
                sortedCountriesList.add(2, by)
                sortedCountriesList.add(3, uz)
                sortedCountriesList.add(4, ua)
                sortedCountriesList.add(5, az)
                sortedCountriesList.add(6, cn)

                // associate keeps the list order, and putAll into this LinkedHashMap preserves it.
                // Keys are already unique because they come from a map, so no entry is
                // overwritten.
                putAll(sortedCountriesList.associate { it.key to it.value })
            }
        }
    }

    /** Citizenship: country names in Russian to their three-letter codes, as the JDK's locale data gives them. */
    val countries: Map<String, String> by lazy {
        // Each two-letter ISO code is wrapped in a language-less Locale. Its Russian display name
        // becomes the key and isO3Country the value. If two codes ever shared a display name,
        // associate keeps the later one.
        Locale.getISOCountries().map { Locale("", it) }
            .associate { it.getDisplayCountry(Locale("ru")) to it.isO3Country }
    }

    /**
     * Shared default tariff, referenced directly from the Tariff enum.
     */
    val defaultTariff = Tariff.ADULT
    /**
     * Three-letter form, the same format as the values of countries and of
     * countryCodeMapTwoToThree.
     */
    const val defaultCitizenshipCode = "KAZ"
    /** Kazakhstan's place in the citizenship spinner (the sorted names of [countries]). */
    val defaultCountryPosition = countries.keys.sorted().indexOf("Казахстан")
    /**
     * Matches the fixed index 0 where getNewSortedCountriesList pins the entry whose value is
     * "Казахстан".
     */
    const val defaultCountryPositionNew = 0
    const val defaultDocumentPosition = 0
    /**
     * Counting the phoneCodes insertion order from 0, position 83 holds the "Казахстан, +7" entry.
     * Any put added or removed above that entry changes which label this index reaches.
     */
    const val defaultPhoneCodePosition = 83
    /**
     * 15 * 60 * 1000 = 900000, which is fifteen minutes when read as milliseconds. The explicit
     * Int type keeps it an Int constant; the product is far below Int.MAX_VALUE.
     */
    const val paymentTimerDuration: Int = 15 * 60 * 1000
}
