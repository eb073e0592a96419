// Stand-in for the app's servers, all on one loopback HTTP server (JDK com.sun.net.httpserver):
// the SOAP discovery service Base/WS/Service_Basic.asmx (WS_G_GetSubSystemServerInfo), the REST
// services (MarkService, PaperService, BkApiService, ProblemService, SystemService,
// CheckScoreService, EvalService, StudyAnalysisService), the courseware APIs, the upload endpoints
// and the web pages the WebViews open. It has no business logic: every answer is a file of the data
// folder (or map) the run or test names, and every request is recorded (method, path, query, body,
// headers) for the caller to read back.
//   answer for <path> (without the leading "/", query ignored): the file <path> if there is one
//   (pages, css, media), else <path>.json; "{base}" in a text answer becomes this server's base URL.
//   No file: pages (.html .htm .aspx) get an empty page, anything else the empty success envelope.
//   Discovery: the answer's 4th string is the address in <asmx path>/<method>/<sysID>.txt (default
//   "{base}"), encrypted the way EncryptUtil.LgMgr_ParamDecrypt decrypts it (reversed, then Base64).
package com.zenreren.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class BackendStandIn private constructor(private val dir: File?, private val files: Map<String, String>) {

    /** Answers from the files under dataDir. */
    constructor(dataDir: File) : this(dataDir, emptyMap())

    /** Answers from a map of relative path to content (a test's own data; it may change it). */
    constructor(files: Map<String, String>) : this(null, files)

    data class Request(
        val method: String,
        val path: String,
        val query: String?,
        val body: String,
        val headers: Map<String, String>
    )

    private val recorded = CopyOnWriteArrayList<Request>()
    var baseUrl = ""
        private set

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in "/". */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> try { answer(ex) } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.start()
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    /** Every request received so far, oldest first. */
    fun requests(): List<Request> = recorded.toList()

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
        recorded += Request(ex.requestMethod, path, ex.requestURI.rawQuery, body,
            ex.requestHeaders.mapValues { it.value.joinToString(",") })
        val ext = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
        val found = if (ext == "asmx") null else (if (ext.isEmpty()) null else read(path)) ?: read("$path.json")
        val (bytes, type) = when {
            ext == "asmx" -> soap(path, body).toByteArray() to "text/xml; charset=utf-8"
            found != null -> (if (ext in TEXT) text(found) else found) to (TYPES[ext] ?: JSON)
            ext in PAGES -> EMPTY_PAGE.toByteArray() to TYPES.getValue(ext)
            else -> EMPTY_ENVELOPE.toByteArray() to JSON
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun read(rel: String): ByteArray? =
        if (dir != null) File(dir, rel).takeIf { it.isFile }?.readBytes()
        else files[rel]?.toByteArray(Charsets.UTF_8)

    private fun text(bytes: ByteArray) = String(bytes, Charsets.UTF_8).replace("{base}", baseUrl).toByteArray(Charsets.UTF_8)

    /** SOAP 1.1 answer of an .asmx method: a result of four strings, the 4th the encrypted address. */
    private fun soap(path: String, body: String): String {
        val method = Regex("<(?:\\w+:)?(\\w+)[^>]*>\\s*<(?:\\w+:)?sysID").find(body)?.groupValues?.get(1) ?: "WS_G_GetSubSystemServerInfo"
        val ns = Regex("<(?:\\w+:)?$method[^>]*xmlns(?::\\w+)?=\"([^\"]*)\"").find(body)?.groupValues?.get(1) ?: "http://LGCPWS_Basic.org/"
        val sysID = Regex("<(?:\\w+:)?sysID[^>]*>([^<]*)<").find(body)?.groupValues?.get(1) ?: ""
        val address = read("$path/$method/$sysID.txt")?.let { String(text(it), Charsets.UTF_8).trim() } ?: baseUrl
        val secret = Base64.getEncoder().encodeToString(address.reversed().toByteArray(Charsets.UTF_8))
        val strings = listOf(sysID, sysID, "", secret).joinToString("") { "<string>$it</string>" }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" +
            "<${method}Response xmlns=\"$ns\"><${method}Result>$strings</${method}Result></${method}Response>" +
            "</soap:Body></soap:Envelope>"
    }

    private companion object {
        val PAGES = setOf("html", "htm", "aspx")
        val TEXT = PAGES + setOf("", "json", "css", "js", "txt", "xml")
        const val JSON = "application/json; charset=utf-8"
        val TYPES = mapOf("html" to "text/html; charset=utf-8", "htm" to "text/html; charset=utf-8",
            "aspx" to "text/html; charset=utf-8", "css" to "text/css", "js" to "application/javascript",
            "txt" to "text/plain; charset=utf-8", "xml" to "text/xml; charset=utf-8", "png" to "image/png",
            "jpg" to "image/jpeg", "mp3" to "audio/mpeg", "mp4" to "video/mp4")
        const val EMPTY_PAGE = "<html><body></body></html>"
        const val EMPTY_ENVELOPE = "{\"Code\":1,\"Message\":\"\",\"Data\":null,\"code\":1,\"message\":\"\",\"data\":null}"
    }
}

/** Serves a data folder until killed: args [dataDir (stubs/backend-data)] [port (18090)]. */
fun main(args: Array<String>) {
    val server = BackendStandIn(File(args.getOrElse(0) { "stubs/backend-data" }))
    println(server.start(args.getOrElse(1) { "18090" }.toInt()))
    Thread.currentThread().join()
}
