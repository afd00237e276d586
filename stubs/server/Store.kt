// Stand-in for the school's web API: the records it holds. They are loaded from seed.json, kept in
// memory, and changed by the app's POSTs. This file also has the query filter that GET routes use.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Named collections of JSON records. A seed entry that is an object becomes a collection of one
 * record (the single-object routes read it). Keys that start with "_" are the server's own (links
 * such as "_admissionid" used by filters); [strip] removes them from every answer.
 */
internal class Store(seed: JsonObject) {
    private val collections = LinkedHashMap<String, MutableList<JsonObject>>()
    private var counter = 0L

    init {
        for ((name, value) in seed) {
            if (name.startsWith("_")) continue
            collections[name] = when (value) {
                is JsonArray -> value.map { it.jsonObject }.toMutableList()
                is JsonObject -> mutableListOf(value)
                else -> throw IllegalArgumentException("seed.json: \"$name\" is neither a list nor an object")
            }
        }
    }

    /**
     * Collections whose records are worked out when read (counts, totals, fee profiles), each from
     * the records held under its name (the seed's parts that are not figures) and the rest of the store.
     */
    val derived = HashMap<String, (List<JsonObject>) -> List<JsonObject>>()

    fun all(name: String): List<JsonObject> {
        val held = synchronized(this) { collections[name]?.toList() ?: emptyList() }
        return derived[name]?.invoke(held) ?: held
    }

    @Synchronized
    fun add(name: String, record: JsonObject) {
        collections.getOrPut(name) { mutableListOf() }.add(record)
    }

    /** Replaces each record that [select] picks with [change] of it; returns how many changed. */
    @Synchronized
    fun update(name: String, select: (JsonObject) -> Boolean, change: (JsonObject) -> JsonObject): Int {
        val list = collections[name] ?: return 0
        var n = 0
        for (i in list.indices) if (select(list[i])) {
            list[i] = change(list[i]); n++
        }
        return n
    }

    @Synchronized
    fun remove(name: String, select: (JsonObject) -> Boolean): Int {
        val list = collections[name] ?: return 0
        val before = list.size
        list.removeAll(select)
        return before - list.size
    }

    /**
     * Keeps [body] in [name]. With an [idField], a record whose id equals the body's replaces the
     * body's fields in it (fields the app left out keep their values); otherwise the body is added,
     * with a new id when it has none (missing, 0 or empty). A "webappid" key left empty gets a new
     * value too. Returns the record as stored.
     */
    @Synchronized
    fun save(name: String, body: JsonObject, idField: String?, create: Boolean = true): JsonObject? {
        val list = collections.getOrPut(name) { mutableListOf() }
        val id = idField?.let { body.find(it) }
        if (idField != null && id != null && !isBlankId(id)) {
            val i = list.indexOfFirst { r -> r.find(idField)?.let { same(it, id) } == true }
            if (i >= 0) {
                list[i] = JsonObject(list[i] + body)
                return list[i]
            }
        }
        if (!create) return null
        var record = body
        if (idField != null && !idField.contains('.') && (id == null || isBlankId(id))) {
            record = JsonObject(record + (idField to newId(name, idField, id)))
        }
        // A record of a collection whose records have a webappid gets one too.
        val wa = record["webappid"]
        if (wa == null && (idField == "webappid" || list.any { "webappid" in it }) || wa is JsonPrimitive && wa.content.isEmpty()) {
            record = JsonObject(record + ("webappid" to JsonPrimitive(newKey(name))))
        }
        list.add(record)
        return record
    }

    /** A number one above the highest in the collection, or a text key when the ids are texts. */
    @Synchronized
    fun newId(name: String, idField: String, sample: JsonElement? = null): JsonPrimitive {
        val values = all(name).mapNotNull { (it.find(idField) as? JsonPrimitive) }
        val textual = (sample as? JsonPrimitive)?.isString == true ||
            values.any { it.isString && it.content.toLongOrNull() == null }
        if (textual) return JsonPrimitive(newKey(name))
        return JsonPrimitive((values.mapNotNull { it.content.toDoubleOrNull()?.toLong() }.maxOrNull() ?: 0L) + 1)
    }

    @Synchronized
    fun newKey(prefix: String): String = "$prefix-${System.currentTimeMillis().toString(36)}-${++counter}"

    private fun isBlankId(v: JsonElement) =
        v is JsonNull || v is JsonPrimitive && (v.content.isEmpty() || v.content == "0")

    companion object {
        val json: Json = Json

        /** The seed from server/seed.json on the class path, with "{{server}}" replaced by [baseUrl]. */
        fun load(baseUrl: String): Store {
            val stream = SchoolApiStub::class.java.getResourceAsStream("/server/seed.json")
                ?: throw IllegalStateException("server/seed.json is not on the class path")
            val text = stream.use { it.readBytes().toString(Charsets.UTF_8) }.replace("{{server}}", baseUrl)
            return Store(json.parseToJsonElement(text).jsonObject)
        }
    }
}

/** Query keys that page a list rather than filter it. */
private val PAGE_KEYS = setOf("pagenum", "pageno")
private val SIZE_KEYS = setOf("pagesize")

/**
 * The path to [field] in this record: its own key (case-insensitive, with or without a leading "_"),
 * else that key in one of the objects it holds directly. "a.b" names a nested key explicitly.
 */
internal fun JsonObject.pathOf(field: String): List<String>? {
    if (field.contains('.')) {
        val head = field.substringBefore('.')
        val key = ownKey(head) ?: return null
        val inner = this[key] as? JsonObject ?: return null
        return inner.pathOf(field.substringAfter('.'))?.let { listOf(key) + it }
    }
    ownKey(field)?.let { return listOf(it) }
    for ((k, v) in this) if (v is JsonObject) v.ownKey(field)?.let { return listOf(k, it) }
    return null
}

private fun JsonObject.ownKey(field: String): String? =
    keys.firstOrNull { it.equals(field, true) } ?: keys.firstOrNull { it.equals("_$field", true) }

internal fun JsonObject.find(field: String): JsonElement? = pathOf(field)?.let { at(it) }

internal fun JsonObject.at(path: List<String>): JsonElement? {
    var e: JsonElement? = this
    for (k in path) e = (e as? JsonObject)?.get(k)
    return e
}

/** A copy with the value at [path] set to [value]. */
internal fun JsonObject.with(path: List<String>, value: JsonElement): JsonObject {
    val k = path.first()
    if (path.size == 1) return JsonObject(this + (k to value))
    val inner = this[k] as? JsonObject ?: JsonObject(emptyMap())
    return JsonObject(this + (k to inner.with(path.drop(1), value)))
}

/** A copy with the field set at its own path, or as a new top-level key. */
internal fun JsonObject.withField(field: String, value: JsonElement): JsonObject =
    with(pathOf(field) ?: listOf(field), value)

/** Whether a record's value equals a query value: numbers by value, texts case-insensitively. */
internal fun matches(value: JsonElement?, wanted: String): Boolean = when (value) {
    null, is JsonNull -> wanted.equals("false", true)
    is JsonArray -> value.any { matches(it, wanted) }
    is JsonObject -> false
    is JsonPrimitive -> {
        val s = value.content
        val a = s.toDoubleOrNull()
        val b = wanted.toDoubleOrNull()
        s.equals(wanted, true) || a != null && b != null && a == b ||
            value.booleanOrNull == true && wanted == "1"
    }
}

internal fun same(a: JsonElement, b: JsonElement): Boolean =
    a is JsonPrimitive && b is JsonPrimitive && matches(a, b.content)

/**
 * The records that the query parameters pick. A parameter filters only when it names a field of
 * the records ([alias] maps a parameter to its field, "a|b" meaning either). A value of 0, empty or
 * "null" means "any", as does "false" for the parameters in [falseIsAny] (or for all when
 * [allFalseIsAny]). Page parameters (pageNum/pageno, pageSize) cut the result into pages from 1.
 */
internal fun filterRecords(
    records: List<JsonObject>,
    params: List<Pair<String, String>>,
    alias: Map<String, String> = emptyMap(),
    ignore: Set<String> = emptySet(),
    falseIsAny: Set<String> = emptySet(),
    allFalseIsAny: Boolean = false,
): List<JsonObject> {
    var result = records
    var page = 0
    var size = 0
    for ((name, value) in params) {
        val key = name.lowercase()
        if (key in PAGE_KEYS) { page = value.toIntOrNull() ?: 0; continue }
        if (key in SIZE_KEYS) { size = value.toIntOrNull() ?: 0; continue }
        if (key in ignore) continue
        if (value.isEmpty() || value == "0" || value.equals("null", true)) continue
        if (value.equals("false", true) && (allFalseIsAny || key in falseIsAny)) continue
        val fields = (alias[key] ?: name).split('|')
        if (records.none { r -> fields.any { r.pathOf(it) != null } }) continue
        result = result.filter { r -> fields.any { f -> matches(r.find(f), value) } }
    }
    if (size > 0) {
        val from = (maxOf(page, 1) - 1) * size
        result = if (from >= result.size) emptyList() else result.subList(from, minOf(from + size, result.size))
    }
    return result
}

/** The element without the server's own "_" keys, at every depth. */
internal fun strip(e: JsonElement): JsonElement = when (e) {
    is JsonObject -> JsonObject(e.filterKeys { !it.startsWith("_") }.mapValues { strip(it.value) })
    is JsonArray -> JsonArray(e.map { strip(it) })
    else -> e
}

/** A JSON value for a query text, of the same kind as [like] (the value it replaces) when given. */
internal fun scalar(text: String, like: JsonElement? = null): JsonPrimitive = when {
    like is JsonPrimitive && like.isString -> JsonPrimitive(text)
    like is JsonPrimitive && like.booleanOrNull != null ->
        JsonPrimitive(text.equals("true", true) || text == "1")
    like is JsonPrimitive && text.toDoubleOrNull() != null ->
        if (text.toLongOrNull() != null) JsonPrimitive(text.toLong()) else JsonPrimitive(text.toDouble())
    text.equals("true", true) -> JsonPrimitive(true)
    text.equals("false", true) -> JsonPrimitive(false)
    text.toLongOrNull() != null -> JsonPrimitive(text.toLong())
    else -> JsonPrimitive(text)
}
