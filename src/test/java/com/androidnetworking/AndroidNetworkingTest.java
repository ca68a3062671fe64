package com.androidnetworking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The networking stand-in against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidNetworkingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private final CountDownLatch release = new CountDownLatch(1);
    private final List<Object> results = new ArrayList<>();

    private final JSONObjectRequestListener listener = new JSONObjectRequestListener() {
        @Override
        public void onResponse(JSONObject response) {
            results.add(response);
        }

        @Override
        public void onError(ANError anError) {
            results.add(anError);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            JSONObject json = new JSONObject();
            try {
                json.put("method", exchange.getRequestMethod());
                json.put("query", String.valueOf(exchange.getRequestURI().getRawQuery()));
                json.put("auth", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
                json.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
                json.put("body", body.toString(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/denied", exchange -> send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/text", exchange -> send(exchange, 200, "not json".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/slow", exchange -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/file", exchange -> send(exchange, 200, new byte[100000]));
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        AndroidNetworking.initialize(ApplicationProvider.getApplicationContext(), new OkHttpClient());
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until n results arrived. */
    private void await(int n) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, results.size());
    }

    @Test
    public void postSendsFormAndHeadersAndParsesJson() throws Exception {
        AndroidNetworking.post(base + "/echo")
                .addBodyParameter("page", "2")
                .addBodyParameter("term", "a b")
                .addHeaders("Authorization", "Bearer t")
                .setTag("t")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(listener);
        await(1);
        JSONObject json = (JSONObject) results.get(0);
        assertEquals("POST", json.getString("method"));
        assertEquals("page=2&term=a%20b", json.getString("body"));
        assertEquals("Bearer t", json.getString("auth"));
    }

    @Test
    public void getSendsQueryParameters() throws Exception {
        AndroidNetworking.get(base + "/echo").addQueryParameter("uid", "x y").addQueryParameter("vcode", "90")
                .build().getAsJSONObject(listener);
        await(1);
        JSONObject json = (JSONObject) results.get(0);
        assertEquals("GET", json.getString("method"));
        assertEquals("uid=x%20y&vcode=90", json.getString("query"));
    }

    @Test
    public void uploadSendsMultipart() throws Exception {
        File file = folder.newFile("card.jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        AndroidNetworking.upload(base + "/echo").addMultipartFile("image", file).addMultipartParameter("photo", "old.jpg")
                .build().getAsJSONObject(listener);
        await(1);
        JSONObject json = (JSONObject) results.get(0);
        assertTrue(json.getString("type").startsWith("multipart/form-data"));
        String body = json.getString("body");
        assertTrue(body.contains("name=\"photo\"") && body.contains("old.jpg"));
        assertTrue(body.contains("name=\"image\"; filename=\"card.jpg\"") && body.contains("Content-Type: image/jpeg") && body.contains("JPEGDATA"));
    }

    @Test
    public void errorsCarryStatusOrDetail() throws Exception {
        AndroidNetworking.post(base + "/denied").build().getAsJSONObject(listener);
        await(1);
        assertEquals(401, ((ANError) results.get(0)).getErrorCode());
        assertEquals("responseFromServerError", ((ANError) results.get(0)).getErrorDetail());

        AndroidNetworking.post(base + "/text").build().getAsJSONObject(listener);
        await(2);
        assertEquals("parseError", ((ANError) results.get(1)).getErrorDetail());

        server.stop(0);
        AndroidNetworking.post(base + "/echo").build().getAsJSONObject(listener);
        await(3);
        assertEquals(0, ((ANError) results.get(2)).getErrorCode());
        assertEquals("connectionError", ((ANError) results.get(2)).getErrorDetail());
    }

    @Test
    public void cancelAnswersOnceWithCancelledError() throws Exception {
        AndroidNetworking.post(base + "/slow").setTag("slow").build().getAsJSONObject(listener);
        Thread.sleep(100);
        AndroidNetworking.cancel("slow");
        release.countDown();
        await(1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("requestCancelledError", ((ANError) results.get(0)).getErrorDetail());
    }

    @Test
    public void downloadSavesFileWithProgress() throws Exception {
        File dir = new File(folder.getRoot(), "a/b");
        List<Long> progress = new ArrayList<>();
        AndroidNetworking.download(base + "/file", dir.getPath(), "doc.pdf").setTag("trick:1").build()
                .setDownloadProgressListener((done, total) -> {
                    assertEquals(100000, total);
                    progress.add(done);
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        results.add("done");
                    }

                    @Override
                    public void onError(ANError anError) {
                        results.add(anError);
                    }
                });
        await(1);
        assertEquals("done", results.get(0));
        assertEquals(100000, new File(dir, "doc.pdf").length());
        assertEquals(Long.valueOf(100000), progress.get(progress.size() - 1));
    }
}
