package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Part of the stand-in backend (StandInBackend): the vacancies it holds, and the service's vacancy search over
 * them. The v4 and v5 searches (ApiV4SearchRequest, ApiV5SearchRequest) find the vacancies whose title or
 * description has each word of the query (as a word's start) and that pass the filter's fields (region, companies,
 * schedules, experience, industries, excluded phrases, salary, phone, employers only), one page by offset and limit, with the
 * facets (the schedules, experiences and industries of the vacancies found, and how many each); vacancies.json, similar.json, the tag lists and the favourites read the same vacancies.
 */
object StandInCatalogue {

    /** [phone]: the company's contact phone, which its vacancies with a phone give (international form) */
    class Company(val id: Int, val name: String, val type: String, val phone: String)
    /** [hasSubway]: the region of the subway lines the backend holds (v4 subway_lines.json) */
    class Region(val id: Int, val name: String, val latitude: Double, val longitude: Double, val hasSubway: Boolean = false)

    class Vacancy(
        val id: Int, val title: String, val company: Company, val region: Region, val salaryFrom: Int, val salaryTo: Int?,
        /** operating schedule (1 full day, 2 shifts, 6 remote: the id the quick filter sends) and experience (1 none, 2 one to three years) */
        val scheduleId: Int, val experienceId: Int,
        /** a response without a resume (is_allow_express_resume) */
        val allowsExpressResume: Boolean, val hasPhone: Boolean,
        /** the day it was published (yyyy-MM-dd, Moscow time) */
        val published: String, val description: String,
    ) {
        /** The contact phones (international form): its company's phone where the vacancy has a phone, else none. */
        val phones: List<String> get() = if (hasPhone) listOf(company.phone) else emptyList()
    }

    val COMPANIES = listOf(
        Company(1, "Pixel Labs", "company", "+79000000001"), Company(2, "Northern Bakery", "company", "+79000000002"),
        Company(3, "City Transit", "company", "+79000000003"), Company(4, "Green Clinic", "company", "+79000000004"),
        Company(5, "Volga Logistics", "company", "+79000000005"), Company(6, "Fresh Market", "company", "+79000000006"),
        Company(7, "Bright School", "company", "+79000000007"), Company(8, "StaffLine", "agency", "+79000000009"),
    )

    /**
     * The regions, with the ids the app names: Moscow 3 (its default city), Saint Petersburg 2 (its regions
     * dictionary, raw/regions.json); the others' ids are none the app names for another city (0 is all Russia).
     */
    val REGIONS = listOf(
        Region(3, "Moscow", 55.75, 37.62, hasSubway = true), Region(2, "Saint Petersburg", 59.94, 30.31), Region(1, "Kazan", 55.79, 49.12),
        Region(4, "Novosibirsk", 55.03, 82.92), Region(5, "Yekaterinburg", 56.84, 60.61),
    )

    /** id|title|company|region|salary from|to (0: none)|schedule|experience|express (y/n)|phone (y/n)|published|description */
    private const val ROWS = """
1|Android developer|1|3|180000|250000|1|2|n|y|2026-11-08|Kotlin, coroutines and Jetpack libraries in a mobile team
2|Backend developer|1|2|170000|240000|1|2|n|n|2026-11-15|Java and Kotlin services, PostgreSQL and Kafka
3|QA engineer|1|1|90000|130000|1|1|y|n|2026-11-22|Manual and automated testing of mobile apps
4|Data analyst|1|3|120000|0|6|2|n|n|2026-11-29|SQL, Python and dashboards for the product team
5|Baker|2|2|55000|70000|2|1|y|y|2026-12-06|Bread and pastry on the night shift, training given
6|Pastry chef|2|2|65000|90000|2|2|n|y|2026-11-03|Cakes and desserts for our bakery cafes
7|Cashier|2|1|45000|0|2|1|y|n|2026-11-10|Cash desk in a bakery shop, flexible hours
8|Bus driver|3|3|85000|110000|2|2|n|y|2026-11-17|City routes, category D licence
9|Taxi driver|3|1|70000|120000|2|1|y|y|2026-11-24|Own schedule, a company car, category B licence
10|Tram driver|3|2|75000|95000|2|1|y|n|2026-12-01|Paid training for tram drivers, shift work
11|Dispatcher|3|4|50000|60000|2|1|y|y|2026-12-08|Route dispatching for city buses
12|Nurse|4|3|60000|80000|2|2|n|y|2026-11-05|Ward nurse, a medical certificate required
13|Dentist|4|5|150000|220000|1|2|n|y|2026-11-12|Therapeutic dentistry in a modern clinic
14|Medical receptionist|4|1|40000|50000|1|1|y|n|2026-11-19|Registering patients and answering calls
15|Warehouse loader|5|4|50000|65000|2|1|y|n|2026-11-26|Loading and unloading goods at the warehouse
16|Forklift operator|5|5|60000|75000|2|2|n|y|2026-12-03|Forklift work at a logistics centre
17|Courier|5|3|60000|100000|1|1|y|y|2026-12-10|Delivering parcels on foot or by bike
18|Logistics manager|5|2|90000|120000|1|2|n|n|2026-11-07|Planning deliveries across the country
19|Sales assistant|6|1|42000|55000|2|1|y|n|2026-11-14|Helping customers in a grocery store
20|Butcher|6|4|55000|70000|2|2|n|n|2026-11-21|Cutting meat in the fresh food department
21|Store manager|6|3|110000|140000|1|2|n|y|2026-11-28|Running a supermarket of forty people
22|Cook|6|5|50000|65000|2|2|n|n|2026-12-05|Hot kitchen of the store's cafe
23|English teacher|7|3|70000|90000|1|2|n|y|2026-11-02|Teaching English to school children
24|Math teacher|7|1|65000|85000|1|2|n|n|2026-11-09|Mathematics for grades five to nine
25|School administrator|7|2|50000|0|1|1|y|n|2026-11-16|Front desk and timetables of a private school
26|Welder|8|4|80000|110000|2|2|n|y|2026-11-23|Argon welding on a building site, shift work
27|Electrician|8|5|70000|95000|2|2|n|y|2026-11-30|Wiring in new buildings, a safety clearance
28|Security guard|8|3|45000|55000|2|1|y|n|2026-12-07|Guarding an office centre, day-long shifts
29|Cleaner|8|2|35000|42000|2|1|y|n|2026-11-04|Office cleaning in the evenings
30|Sales manager|1|3|80000|150000|1|2|n|y|2026-11-11|Selling software to businesses, a bonus from each deal
31|Accountant|5|1|70000|85000|1|2|n|n|2026-11-18|Primary documents, ledgers and tax reports
32|HR manager|6|2|80000|100000|1|2|n|y|2026-11-25|Hiring store staff and their onboarding
33|Barista|2|3|45000|55000|2|1|y|n|2026-12-02|Coffee and pastry in the bakery's cafe
34|Plumber|8|1|60000|80000|2|2|n|y|2026-12-09|Repairing plumbing in residential buildings
35|iOS developer|1|2|190000|260000|1|2|n|n|2026-11-06|Swift and SwiftUI for our mobile app
36|Call centre operator|3|5|40000|50000|6|1|y|n|2026-11-13|Passengers' calls, remote work possible
37|Pharmacist|4|4|55000|70000|2|2|n|y|2026-11-20|Dispensing medicines in the clinic's pharmacy
38|Lorry driver|5|5|100000|140000|2|2|n|y|2026-11-27|Long-haul trips, category C and E licences
39|Waiter|6|2|40000|0|2|1|y|n|2026-12-04|Service in the store's cafe, tips
40|Kindergarten teacher|7|4|45000|55000|1|1|y|n|2026-11-01|Caring for children aged three to six
"""

    val VACANCIES: List<Vacancy> = ROWS.trim().lines().map { line ->
        val f = line.split("|")
        Vacancy(f[0].toInt(), f[1], COMPANIES.first { it.id == f[2].toInt() }, REGIONS.first { it.id == f[3].toInt() },
            f[4].toInt(), f[5].toInt().takeIf { it > 0 }, f[6].toInt(), f[7].toInt(), f[8] == "y", f[9] == "y", f[10], f[11])
    }

    fun byId(id: Int): Vacancy? = VACANCIES.firstOrNull { it.id == id }

    /** The names of the schedules and experiences the vacancies have, by id. */
    val SCHEDULES = mapOf(1 to "full day", 2 to "shifts", 6 to "remote work")
    val EXPERIENCES = mapOf(1 to "No experience", 2 to "1 to 3 years")

    /**
     * The industries (the professional areas' second level, StandInProfessionalAreas.AREAS: Development, Testing, Retail) by
     * id, and the one a vacancy belongs to: that of the specialization its title names (QA engineer: Testing), else the IT
     * company's (Pixel Labs) Development, else Retail.
     */
    val INDUSTRIES = StandInProfessionalAreas.AREAS.filter { it.third.count { c -> c == '.' } == 1 }.associate { it.first to it.second }
    fun industryId(v: Vacancy): Int {
        val tree = StandInProfessionalAreas.AREAS.firstOrNull { it.second == v.title && it.third.count { c -> c == '.' } == 2 }?.third?.substringBeforeLast('.')
        return StandInProfessionalAreas.AREAS.firstOrNull { it.third == tree }?.first ?: if (v.company.id == 1) 11 else 21
    }

    /** A vacancy as ApiV4Vacancy with its contact person (the v4 and v5 searches, vacancies.json, similar.json and favourites share it). */
    fun json(v: Vacancy): JsonObject = JsonObject().apply {
        addProperty("id", v.id)
        addProperty("title", v.title)
        add("salary", JsonObject().apply { addProperty("from", v.salaryFrom); v.salaryTo?.let { addProperty("to", it) }; addProperty("currency_sign", "₽") })
        addProperty("short_description", v.description)
        addProperty("description", v.description)
        add("company", JsonObject().apply { addProperty("id", v.company.id); addProperty("name", v.company.name); addProperty("type", v.company.type) })
        val address = "${v.region.name}, ${v.id} Main Street"
        add("places", JsonArray().apply { add(JsonObject().apply {
            addProperty("id", v.id); addProperty("name", v.company.name); addProperty("address", address)
            add("region", JsonObject().apply { addProperty("id", v.region.id); addProperty("name", v.region.name); addProperty("has_subway", v.region.hasSubway) })
            add("geopoint", JsonObject().apply { addProperty("latitude", v.region.latitude); addProperty("longitude", v.region.longitude) })
            add("subway_stations", JsonArray())
        }) })
        add("places_summary", JsonObject().apply { addProperty("type", "address"); addProperty("name", address); addProperty("count", 1) })
        add("operating_schedule", JsonObject().apply { addProperty("id", v.scheduleId); addProperty("name", SCHEDULES[v.scheduleId]) })
        add("experience", JsonObject().apply { addProperty("id", v.experienceId); addProperty("name", EXPERIENCES[v.experienceId]) })
        addProperty("is_allow_express_resume", v.allowsExpressResume)
        addProperty("status", "published")
        addProperty("publish_start_at", "${v.published}T10:00:00+03:00")
        // its contact person (a row's and the card's Call and phones): the vacancy's phones, no name
        add("contact_person", JsonObject().apply { addProperty("has_phone", v.phones.isNotEmpty())
            add("phones", JsonArray().apply { v.phones.forEach { add(JsonObject().apply { addProperty("number_international", it) }) } }) })
    }

    /** Whether each word of [query] starts a word of the vacancy's title or description (a blank query finds all). */
    fun matches(v: Vacancy, query: String?): Boolean = named("${v.title} ${v.description}", query)

    /** Whether each word of [query] starts a word of [name] (a blank query names all): the search's and the suggests' rule. */
    fun named(name: String, query: String?): Boolean {
        val words = name.lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
        return query.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
            .all { q -> words.any { it.startsWith(q) } }
    }

    /**
     * The search (v4 ApiV4SearchRequest or v5 ApiV5SearchRequest in {"request": …}): ApiV4SearchVacancyResponse /
     * ApiV5SearchResponse with the page offset+1 … offset+limit of the vacancies found, their total and facets (limit 0:
     * the facets alone, as DictionaryRepositoryImpl.getFacets asks); the date sort (field "date"; the app sends direction "asc"
     * with every sort) lists the newest first; a limit outside 0…100 or a negative offset gets the
     * service's error on that field.
     */
    fun search(body: String, favourites: Set<Int> = emptySet()): String {
        val request = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request")
        val offset = request.int("offset") ?: 0
        val limit = request.int("limit") ?: 20
        if (limit !in 0..100) return error("request.limit", "The limit is from 0 to 100")
        if (offset < 0) return error("request.offset", "The offset is not negative")
        val found = VACANCIES.filter { found(it, request) }
            .let { if (request.obj("sort")?.get("field")?.asString == "date") it.sortedByDescending(Vacancy::published) else it }
        // each found vacancy starred when among the signed-in user's [favourites], as vacancies.json stars it
        val page = JsonArray().apply { found.drop(offset).take(limit).forEach { add(json(it).apply { addProperty("is_favourite", it.id in favourites) }) } }
        return JsonObject().apply { add("response", JsonObject().apply {
            addProperty("total", found.size); addProperty("relevant", found.size)
            add("vacancies", page); add("similar_vacancies", JsonArray())
            add("facets", JsonObject().apply {
                add("schedules", facet(SCHEDULES, found.groupingBy { it.scheduleId }.eachCount()))
                add("experiences", facet(EXPERIENCES, found.groupingBy { it.experienceId }.eachCount()))
                add("industries", facet(INDUSTRIES, found.groupingBy(::industryId).eachCount()))
            })
        }) }.toString()
    }

    /** ApiV4FacetEntry's: each value the vacancies found have, its name and how many have it. */
    private fun facet(names: Map<Int, String>, counts: Map<Int, Int>) = JsonArray().apply {
        names.filterKeys { it in counts }.forEach { (id, name) ->
            add(JsonObject().apply { addProperty("value", id); addProperty("name", name); addProperty("total", counts[id]) })
        }
    }

    /** The query and the filter's fields, as both versions send them (v5 keeps salary, phone and employers in "boosters"). */
    private fun found(v: Vacancy, request: JsonObject): Boolean {
        val location = request.obj("location")
        val filters = request.obj("filters")
        val boosters = request.obj("boosters") ?: filters
        fun ids(name: String) = filters?.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }?.takeIf { it.isNotEmpty() }
        val minSalary = boosters?.int("min_salary") ?: filters?.int("salary") ?: 0
        return matches(v, request.get("query")?.takeIf { it.isJsonPrimitive }?.asString)
            && location?.int("region_id").let { it == null || it == v.region.id }
            && ids("company_ids").let { it == null || v.company.id in it }
            && ids("schedule_ids").let { it == null || v.scheduleId in it }
            && ids("exclude_schedule_ids").let { it == null || v.scheduleId !in it }
            && ids("experience_ids").let { it == null || v.experienceId in it }
            && ids("industry_ids").let { it == null || industryId(v) in it }
            && (filters?.get("phrases_excluded")?.takeIf { it.isJsonArray }?.asJsonArray?.none { p ->
                p.asString.isNotBlank() && p.asString.lowercase() in "${v.title} ${v.description}".lowercase() } ?: true)
            && (v.salaryTo ?: v.salaryFrom) >= minSalary
            && (boosters?.bool("has_phone") != true || v.hasPhone)
            && (boosters?.bool("is_employers_only") != true || v.company.type != "agency")
    }

    /**
     * v4 vacancy/phone.json ({"request": {vacancy_id}}), as ApiV4ServicePhonesResponse: the vacancy's contact
     * [Vacancy.phones] (none for one without a phone); an id the catalogue has not gets the service's field error.
     */
    fun phones(body: String): String {
        val id = JsonParser.parseString(body).asJsonObject.obj("request")?.int("vacancy_id")
        val vacancy = id?.let(::byId) ?: return error("request.vacancy_id", "No such vacancy")
        val phones = JsonArray().apply { vacancy.phones.forEach { add(JsonObject().apply { addProperty("number_international", it) }) } }
        return JsonObject().apply { add("response", JsonObject().apply { add("service_provider_phones", phones) }) }.toString()
    }

    /**
     * v3 GET salaryLimits (ApiSalaryDictionaryEntry list in the v3 envelope): the catalogue's lowest salaries rounded
     * down to ten thousands, each once, in ascending order.
     */
    fun salaryLimits(): String {
        val limits = JsonArray()
        VACANCIES.map { it.salaryFrom / 10_000 * 10_000 }.distinct().sorted().forEach { limit -> limits.add(JsonObject().apply {
            addProperty("limitDigit", limit); addProperty("limitString", "from %,d ₽".format(java.util.Locale.US, limit).replace(',', ' '))
        }) }
        return JsonObject().apply { add("response", limits) }.toString()
    }

    /**
     * v4 work_areas/stories.json ({"request": {fields, region_id}}), as ApiV4StoriesResponse: the work areas of the
     * region's vacancies (all regions' for 0), i.e. their titles each once, with the ids of the profession suggest
     * and the number of the region's vacancies of each.
     */
    fun stories(body: String): String {
        val region = JsonParser.parseString(body).asJsonObject.obj("request")?.int("region_id") ?: 0
        val inRegion = VACANCIES.filter { region == 0 || it.region.id == region }
        val titles = VACANCIES.map { it.title }.distinct()
        val stories = JsonArray()
        inRegion.map { it.title }.distinct().forEach { title -> stories.add(JsonObject().apply {
            addProperty("id", titles.indexOf(title) + 1); addProperty("name", title); addProperty("short_name", title)
            addProperty("vacancy_count", inRegion.count { it.title == title })
        }) }
        return JsonObject().apply { add("response", JsonObject().apply { add("stories", stories); addProperty("version", 1) }) }.toString()
    }

    /**
     * v4 geocoder.json ({"request": {address | geopoint}}), as ApiV4GeoCoderResponse: the region that the address names
     * (kind region), or the region nearest to the point (kind point), with its centre, its bounds (half a degree each
     * way) and whether it has a subway; an address that names no region gets the service's field error.
     */
    fun geocoder(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject.obj("request")
        val address = request?.get("address")?.takeIf { it.isJsonPrimitive }?.asString
        val point = request?.obj("geopoint")
        val region = (if (point == null) REGIONS.firstOrNull { !address.isNullOrBlank() && named(address, it.name) }
            else REGIONS.minByOrNull { Math.hypot(it.latitude - point.get("latitude").asDouble, it.longitude - point.get("longitude").asDouble) })
            ?: return error("request.address", "Nothing is found at this address")
        fun geopoint(shift: Double) = JsonObject().apply { addProperty("latitude", region.latitude + shift); addProperty("longitude", region.longitude + shift) }
        return JsonObject().apply { add("response", JsonObject().apply {
            addProperty("address", region.name); addProperty("display_address", region.name); addProperty("region_name", region.name)
            addProperty("kind", if (point == null) "region" else "point"); addProperty("region_id", region.id)
            addProperty("is_region_has_subway", region.hasSubway); add("geopoint", geopoint(0.0))
            add("lower_corner_geopoint", geopoint(-0.5)); add("upper_corner_geopoint", geopoint(0.5))
        }) }.toString()
    }

    /** The service's v4 error (ApiV4ErrorResponse) on one field. */
    fun error(field: String, message: String): String = JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply {
        addProperty("code", "VALIDATION_ERROR"); addProperty("field", field); addProperty("is_system", false)
        addProperty("user_message", message); addProperty("system_message", "")
    }) }) }.toString()

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asInt
    private fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asBoolean
}
