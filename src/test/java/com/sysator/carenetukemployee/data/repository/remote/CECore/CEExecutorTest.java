/*
 * Drives the three CEExecutor request methods against an in-process HttpServer on a free loopback
 * port. Every reply is HTTP 200, with JSON whose metadata status and api_identifier the test
 * picks, or with a raw body when one is set. send stores those values in static volatile fields
 * that the server's handler thread reads. It then fires one request and blocks on a latch until
 * the success or service-failure callback arrives. The tests check which model type or failure
 * message each status and identifier gives, and which variants send the saved token as an
 * Authorization header.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.RequestPattern;
import com.sysator.carenetukemployee.data.repository.remote.ResponseCallback;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobdetail.JobDetail;
import com.sysator.carenetukemployee.domain.model.login.LoginModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * CEExecutor decides by the metadata status of the reply, whatever its HTTP code: a local server
 * answers each request with the status and identifier a test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class CEExecutorTest {
    private static HttpServer server;
    /**
     * These fields are written by the test thread before each request and read by the server's
     * handler thread. Being volatile makes each write visible to the next request.
     */
    private static volatile String status;
    private static volatile String identifier;
    private static volatile String authorization;
    /** When set, the whole reply instead of the JSON built from status and identifier. */
    private static volatile String body;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back through getAddress. A
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // This is recorded on each request, so a test can see whether the last call carried a
            // token. A missing header leaves null.
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // With status 401 and identifier login the reply is
            // {"metadata":{"status":401,"message":"said 401","api_identifier":"login"},"data":{}},
            // so a passed-on message reads "said " plus the status.
            byte[] reply = (body != null ? body : "{\"metadata\":{\"status\":" + status + ",\"message\":\"said " + status
                    + "\",\"api_identifier\":\"" + identifier + "\"},\"data\":{}}").getBytes(StandardCharsets.UTF_8);
            // The HTTP code is 200 for every reply, so any failure a test sees comes from the
            // metadata or the body, not the transport.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        // With no executor set, exchanges are handled on the server's own background thread.
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Records the one callback a request gets. */
    private static class Outcome extends ResponseCallback<Object> {
        /**
         * The latch opens on the first onSuccess or onServiceFailure. onError does not count down,
         * so a request that ends there makes send fail with "no callback".
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object model;
        String failure;

        @Override
        public void onSuccess(Object response) {
            model = response;
            done.countDown();
        }

        @Override
        public void onError(APIError error) {
        }

        @Override
        public void onServiceFailure(APIError error) {
            failure = error.getError();
            done.countDown();
        }
    }

    /**
     * The status and identifier are set before the request is sent, so the handler reads them for
     * this call. The one multipart form part only gives the POSTs a body.
     */
    private static Outcome send(String how, String replyStatus, String replyIdentifier) throws Exception {
        status = replyStatus;
        identifier = replyIdentifier;
        Application app = RuntimeEnvironment.getApplication();
        RequestPattern request = new RequestPattern.RequestBuilder()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/call")
                .setRequestBody(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("field", "value").build())
                .build();
        Outcome outcome = new Outcome();
        // "postWithHeader" and "postWithoutHeader" pick the two POST methods; any other value
        // falls through to getRequestWithHeader.
        if (how.equals("postWithHeader")) {
            CEExecutor.postRequestWithHeader(app, request, outcome);
        } else if (how.equals("postWithoutHeader")) {
            CEExecutor.postRequestWithoutHeader(app, request, outcome);
        } else {
            CEExecutor.getRequestWithHeader(app, request, outcome);
        }
        // The callback may arrive on another thread, so the test waits on the latch for at most 10
        // seconds.
        assertTrue("no callback", outcome.done.await(10, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void statusOfTheMetadataDecides() throws Exception {
        String generic = RuntimeEnvironment.getApplication().getString(R.string.error_api_call);
        // With status 200 the identifier picks the model: "login" yields a LoginModel and "job
        // detail" a JobDetail.
        assertTrue(send("postWithHeader", "200", "login").model instanceof LoginModel);
        assertTrue(send("getWithHeader", "200", "job detail").model instanceof JobDetail);
        // For every variant, 401 and 404 pass the server's message through, while 500 becomes the
        // app's generic error string.
        for (String how : new String[]{"postWithHeader", "postWithoutHeader", "getWithHeader"}) {
            assertEquals("said 401", send(how, "401", "login").failure);
            assertEquals("said 404", send(how, "404", "login").failure);
            assertEquals(generic, send(how, "500", "login").failure);
        }
        // Only the POST with the token passes on the server's 422 message.
        assertEquals("said 422", send("postWithHeader", "422", "profile_updated").failure);
        // With the identifier login, the same 422 sent without the token, or as a GET, falls back
        // to the generic message.
        assertEquals(generic, send("postWithoutHeader", "422", "login").failure);
        assertEquals(generic, send("getWithHeader", "422", "login").failure);
    }

    @Test
    public void aReplyThatCannotBeReadIsAFailure() throws Exception {
        String generic = RuntimeEnvironment.getApplication().getString(R.string.error_api_call);
        try {
            for (String how : new String[]{"postWithHeader", "postWithoutHeader", "getWithHeader"}) {
                // This body is not JSON even though HTTP says 200, so it cannot be read.
                body = "<html><body>Bad gateway</body></html>";
                assertEquals(generic, send(how, "200", "login").failure);
                // This reply is valid JSON with status 200 but a null api_identifier, and it also
                // ends in the generic failure.
                body = "{\"metadata\":{\"status\":200,\"message\":\"ok\",\"api_identifier\":null},\"data\":{}}";
                assertEquals(generic, send(how, "200", "login").failure);
            }
        } finally {
            // body is static, so it is cleared for later tests, which expect the JSON built from
            // status and identifier.
            body = null;
        }
    }

    @Test
    public void onlyTheHeaderVariantsSendTheSavedToken() throws Exception {
        // The header variants read the token saved under accesstoken here.
        com.pixplicity.easyprefs.library.Prefs.putString("accesstoken", "tok");
        send("postWithHeader", "200", "login");
        // The token goes out as "Bearer " followed by the saved value.
        assertEquals("Bearer tok", authorization);
        send("getWithHeader", "200", "login");
        assertEquals("Bearer tok", authorization);
        send("postWithoutHeader", "200", "login");
        // authorization is overwritten on every request, so null shows that this call sent no
        // Authorization header at all.
        assertNull(authorization);
    }
}
