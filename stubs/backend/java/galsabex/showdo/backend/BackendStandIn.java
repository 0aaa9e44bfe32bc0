/*
 * Stand-in for the app's backend server, which can't be had: for tests and the start only.
 * An HTTPS server on this machine (okhttp's MockWebServer does the serving) that answers every form
 * POST to ".../Interfaces/index" by its "request_url" field from JSON that the test or the start
 * supplies, and records what was posted. It plays the outside web APIs the app calls too (WeChat and
 * Weibo sign-in, courier tracking), on HTTPS and on plain HTTP (port 80): a request to a path it was
 * given JSON for (answerPath) gets that JSON, and its form (query or body) is recorded; a path it was
 * given nothing for gets 404. It plays Qiniu's upload server too (plain HTTP): it stores the bytes of a
 * form upload, or of the blocks of a resumable one, under the key and answers with their hash (and each
 * chunk's CRC32). The code's placeholder hosts and those APIs' hosts reach it through the JVM's hosts
 * file and trust store that the build makes (build/test-backend.sh).
 */
package galsabex.showdo.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    /** Stored as a request_url's answer by fail(): that request gets HTTP 500. */
    private static final String FAILED = new String("HTTP 500");

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer plainServer = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> pathAnswers = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> pathForms = new ConcurrentHashMap<>();
    private final List<Map<String, String>> posted = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    /** Starts the stand-in on port 443 of the loopback address the build chose (127.0.0.1 unless told), with the certificate the build made for the placeholder hosts, and on port 80 for plain HTTP. */
    public static BackendStandIn start() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        InetAddress address = InetAddress.getByName(System.getProperty("stub.backend.ip", "127.0.0.1"));
        backend.server.useHttps(tlsV12Only(serverContext().getSocketFactory()), false);
        backend.server.setDispatcher(backend.dispatcher());
        backend.server.start(address, 443);
        backend.plainServer.setDispatcher(backend.dispatcher());
        backend.plainServer.start(address, 80);
        return backend;
    }

    public void shutdown() throws IOException {
        for (String requestUrl : held.keySet()) {
            release(requestUrl);
        }
        server.shutdown();
        plainServer.shutdown();
    }

    /** The JSON answer for one request_url (e.g. "user/sign_in"). */
    public BackendStandIn answer(String requestUrl, String json) {
        answers.put(requestUrl, json);
        return this;
    }

    /** Answers each request for one request_url with HTTP 500, as a failing server, until it is answered again. */
    public BackendStandIn fail(String requestUrl) {
        answers.put(requestUrl, FAILED);
        return this;
    }

    /** Keeps the answers to one request_url back until release(requestUrl), as a slow server; the form is recorded at once. */
    public BackendStandIn hold(String requestUrl) {
        held.put(requestUrl, new CountDownLatch(1));
        return this;
    }

    /** Sends the answers that hold(requestUrl) kept back. */
    public void release(String requestUrl) {
        CountDownLatch gate = held.remove(requestUrl);
        if (gate != null) {
            gate.countDown();
        }
    }

    /** The JSON answer for a request to that path on any of its hosts (e.g. "/sns/userinfo"). */
    public BackendStandIn answerPath(String path, String json) {
        pathAnswers.put(path, json);
        return this;
    }

    /** Loads a data set: a JSON object whose keys are request_url values (or paths, starting with "/") and whose values are the answers. */
    public BackendStandIn answerFrom(File dataSet) throws IOException {
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(dataSet.toPath()), UTF_8));
        for (String key : all.keySet()) {
            if (key.startsWith("/")) {
                answerPath(key, JSON.toJSONString(all.get(key)));
            } else {
                answer(key, JSON.toJSONString(all.get(key)));
            }
        }
        return this;
    }

    /** A file that a GET of that path (e.g. "/video/1.mp4") answers with, as the video host would. */
    public BackendStandIn file(String path, byte[] body) {
        files.put(path, body);
        return this;
    }

    /** Every form posted with that request_url, oldest first. */
    public List<Map<String, String>> formsFor(String requestUrl) {
        List<Map<String, String>> forms = new ArrayList<>();
        synchronized (posted) {
            for (Map<String, String> form : posted) {
                if (requestUrl.equals(form.get("request_url"))) {
                    forms.add(form);
                }
            }
        }
        return forms;
    }

    /** Every form (query of a GET, body of a POST) sent to that path, oldest first. */
    public List<Map<String, String>> formsAt(String path) {
        List<Map<String, String>> forms = pathForms.get(path);
        return forms == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(forms);
    }

    /** An upload token of Qiniu's form for an answer to qiniu/get_up_token: access key, signature (not checked) and the url-safe base64 policy, its deadline an hour ahead. */
    public static String upToken(String scope) {
        String policy = "{\"scope\":\"" + scope + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "stand-in-ak:stand-in-sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(UTF_8));
    }

    /** The bytes an upload to Qiniu stored under that key, or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    public List<Map<String, String>> allForms() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    private Dispatcher dispatcher() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                byte[] file = files.get(request.getPath());
                if ("GET".equals(request.getMethod()) && file != null) {
                    return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                            .setBody(new okio.Buffer().write(file));
                }
                String path = request.getPath().split("\\?")[0];
                String type = request.getHeader("Content-Type");
                if (path.matches("/(mkblk|bput|mkfile)/.*") || "/".equals(path) && type != null && type.startsWith("multipart/")) {
                    return qiniu(request, path, type);
                }
                Map<String, String> form = parseForm(request);
                String pathJson = pathAnswers.get(path);
                if (pathJson != null) {
                    posted.add(form);
                    pathForms.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<Map<String, String>>()))
                            .add(form);
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(pathJson);
                }
                String requestUrl = form.get("request_url");
                if (requestUrl == null) {
                    return new MockResponse().setResponseCode(404);
                }
                posted.add(form);
                CountDownLatch gate = held.get(requestUrl);
                if (gate != null) {
                    gate.await();
                }
                String json = answers.get(requestUrl);
                if (json == FAILED) {
                    return new MockResponse().setResponseCode(500);
                }
                if (json == null) {
                    json = "{\"code\":1,\"message\":\"no answer for " + requestUrl + "\"}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
            }
        };
    }

    /**
     * Qiniu's upload server. A form upload posts "token", "key" and "file" to "/". A resumable one
     * sends each block's first chunk to /mkblk/<block size> and the rest to /bput/<ctx>/<offset>, then
     * /mkfile/<size>/.../key/<url-safe base64 key> with the blocks' last ctx values, comma-separated.
     */
    private MockResponse qiniu(RecordedRequest request, String path, String type) {
        byte[] body = request.getBody().readByteArray();
        String[] parts = path.split("/");
        JSONObject answer = new JSONObject();
        if ("/".equals(path)) {
            Map<String, byte[]> form = multipart(type, body);
            stored(new String(form.get("key"), UTF_8), form.get("file"), answer);
        } else if ("mkfile".equals(parts[1])) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, UTF_8).split(",")) {
                byte[] block = blocks.get(ctx).toByteArray();
                file.write(block, 0, block.length);
            }
            String key = null;
            for (int i = 3; i + 1 < parts.length; i += 2) {
                if ("key".equals(parts[i])) {
                    key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), UTF_8);
                }
            }
            stored(key, file.toByteArray(), answer);
        } else {
            ByteArrayOutputStream block = "mkblk".equals(parts[1]) ? new ByteArrayOutputStream() : blocks.get(parts[2]);
            block.write(body, 0, body.length);
            String ctx = "ctx" + ids.incrementAndGet();
            blocks.put(ctx, block);
            CRC32 crc32 = new CRC32();
            crc32.update(body);
            answer.put("ctx", ctx);
            answer.put("checksum", hash(body));
            answer.put("crc32", crc32.getValue());
            answer.put("offset", block.size());
            answer.put("host", "http://" + request.getHeader("Host"));
        }
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", "req" + ids.incrementAndGet()).setBody(answer.toJSONString());
    }

    private void stored(String key, byte[] bytes, JSONObject answer) {
        uploads.put(key, bytes);
        answer.put("key", key);
        answer.put("hash", hash(bytes));
    }

    /** The url-safe base64 of the bytes' SHA-1. */
    private static String hash(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A multipart body's parts by name, each as the bytes sent (read one char a byte, so a file part stays whole). */
    private static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : new String(body, LATIN_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(LATIN_1));
            }
        }
        return parts;
    }

    static Map<String, String> parseForm(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        byte[] raw = request.getBody().readByteArray();
        String body = new String(raw, UTF_8);
        int query = request.getPath().indexOf('?');
        if ("GET".equals(request.getMethod()) && query >= 0) {
            body = request.getPath().substring(query + 1);
        }
        String type = request.getHeader("Content-Type");
        try {
            if (type != null && type.startsWith("multipart/")) {
                for (Map.Entry<String, byte[]> part : multipart(type, raw).entrySet()) {
                    form.put(part.getKey(), new String(part.getValue(), UTF_8));
                }
            } else if (body.length() > 0) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    private static SSLContext serverContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        String path = System.getProperty("stub.backend.keystore", "target/stub-backend-key.jks");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** MockWebServer 3.4.1 fails on TLS 1.3 handshakes: its server sockets speak TLS 1.2 only. */
    private static SSLSocketFactory tlsV12Only(final SSLSocketFactory delegate) {
        return new SSLSocketFactory() {
            private Socket only12(Socket socket) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
                return socket;
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return delegate.getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return delegate.getSupportedCipherSuites();
            }

            @Override
            public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                return only12(delegate.createSocket(s, host, port, autoClose));
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return only12(delegate.createSocket(host, port));
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
                return only12(delegate.createSocket(host, port, localHost, localPort));
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return only12(delegate.createSocket(host, port));
            }

            @Override
            public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                    throws IOException {
                return only12(delegate.createSocket(address, port, localAddress, localPort));
            }
        };
    }
}
