package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Part of the stand-in backend (StandInBackend): the uploaded files and the resumes' pages. v3 POST load-file (a multipart
 * form whose part "file" is the avatar's, a certificate's or a portfolio's file) keeps the file and answers its link
 * (ApiV3BaseResponse<String>), which a GET of [FILES]{n}/{name} serves back; v3 GET resume/{id}/link/ answers the page of a
 * resume that a user holds (ApiV3BaseResponse<HashMap<String, String>>: its "link"), which a GET of [PAGES]{id}/ serves
 * (its position, as an HTML page), another id the service's error. [url] is the server's address, [resumes] each user's.
 */
class StandInFiles(private val url: () -> String, private val resumes: () -> List<StandInResumes>) {

    /** One kept file: its name and bytes as the form's part sent them. */
    class File(val name: String, val bytes: ByteArray)

    /** The uploaded files, in order (the n of a link is the position from 1). */
    val files: MutableList<File> = java.util.concurrent.CopyOnWriteArrayList()

    /** The contexts of load-file and of the files and pages it serves on [server]; [requests] keeps what was asked. */
    fun install(server: HttpServer, requests: MutableList<String>) {
        server.createContext(LOAD_FILE) { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            val file = part(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), exchange.requestBody.readBytes())
            if (file == null) send(exchange, 400, "application/json", """{"error":{"code":400,"message":"No file"}}""".toByteArray())
            else send(exchange, 200, "application/json", """{"response":"${url()}$FILES${files.apply { add(file) }.size}/${file.name}"}""".toByteArray())
        }
        server.createContext(FILES) { exchange ->
            val file = Regex("^$FILES(\\d+)/").find(exchange.requestURI.path)?.groupValues?.get(1)?.toInt()?.let { files.getOrNull(it - 1) }
            if (file == null) send(exchange, 404, "text/plain", "not found".toByteArray())
            else send(exchange, 200, java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream", file.bytes)
        }
        server.createContext(PAGES) { exchange ->
            val id = Regex("^$PAGES(\\d+)/?$").find(exchange.requestURI.path)?.groupValues?.get(1)?.toInt()
            val position = resumes().firstOrNull { id in it.ids() }?.let { it.positions[id].orEmpty() }
            if (position == null) send(exchange, 404, "text/plain", "not found".toByteArray())
            else send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>Resume $id</h1><p>$position</p></body></html>".toByteArray())
        }
    }

    /** v3 GET resume/{id}/link/: the page of a resume a user holds, or the service's error; null for another request. */
    fun link(method: String, path: String): String? {
        val id = LINK.find(path)?.takeIf { method == "GET" }?.groupValues?.get(1)?.toInt() ?: return null
        return if (resumes().any { id in it.ids() }) """{"response":{"link":"${url()}$PAGES$id/"}}"""
        else """{"response":{"error":"No such resume"}}"""
    }

    /** The part "file" of a multipart [body] (its [type] names the boundary): its file name and bytes; null without one. */
    private fun part(type: String, body: ByteArray): File? {
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        // bytes as ISO-8859-1 characters, one each, so the file's bytes come back as they were sent
        return String(body, Charsets.ISO_8859_1).split("--$boundary").firstNotNullOfOrNull { part ->
            val headers = part.substringBefore("\r\n\r\n")
            if (!Regex("name=\"file\"").containsMatchIn(headers)) return@firstNotNullOfOrNull null
            val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)?.substringAfterLast('/').orEmpty().ifEmpty { "file" }
            File(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val LOAD_FILE = "/api/v3/load-file"
        /** Where the kept files are served ({n}/{name}). */
        const val FILES = "/files/"
        /** Where the resumes' pages are served ({id}/). */
        const val PAGES = "/resume/"
        val LINK = Regex("/api/v3/resume/(\\d+)/link/?$")
    }
}
