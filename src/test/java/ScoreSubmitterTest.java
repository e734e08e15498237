/*
 * Tests score submission without a real score server: the applet's session start, the silent
 * submit before start, the HTTP POST round trip, URL and message building, and the session's SHA-1
 * signature. Standard output is captured where the host's showDocument or the submitter prints,
 * and restored after each test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ScoreSubmitterTest {
    /**
     * Kept so tearDown can restore the real standard output after capture.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void tearDown() {
        System.setOut(out);
    }

    private void capture() {
        // Autoflush makes each println visible in printed at once.
        System.setOut(new PrintStream(printed, true));
    }

    // FractionSorter makes and starts the submitter when the page gives a server
    @Test
    public void appletStartsTheSessionFromItsParameters() {
        AppletFrame host = new AppletFrame(new String[] { "host=localhost", "port=8443", "path=/scores",
                "site=1", "test=2", "target=scores" });
        capture();
        host.applet.start();
        host.frame.dispose();
        host.applet.scores.dispose();
        // The printed text is the start URL with its query, then the target, in the form
        // AppletFrame.showDocument writes.
        assertTrue(printed.toString().contains("https://localhost:8443/scores?site=1&test=2 scores"));
        // With only host given, init makes no submitter.
        assertNull(new AppletFrame(new String[] { "host=localhost" }).applet.submitter);
    }

    @Test
    public void submitScoreBeforeStartSendsNothing() throws Exception {
        // Port 0 picks a free loopback port, and the short timeout lets accept fail fast when
        // nothing connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(300);
            ScoreSubmitter submitter = new ScoreSubmitter("localhost", 1, "/scores", server.getLocalPort(), 2);
            capture();
            submitter.submitScore("1/2", false, 0);
            // Only an empty line is printed.
            assertEquals(System.lineSeparator(), printed.toString());
            try {
                server.accept();
                fail();
            } catch (SocketTimeoutException e) {
            }
        }
    }

    @Test
    public void postSendsTheFormAndReturnsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler echoes the body and the method, so the answer proves both arrived.
        server.createContext("/scores", exchange -> {
            byte[] answer = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + " by " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            // post sends through the connection it is passed, here plain HTTP to the local server,
            // so the client's own host and port play no part.
            HttpsClient client = new HttpsClient("", "localhost", 1, "/scores", 8443, 2, "");
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:"
                    + server.getAddress().getPort() + "/scores").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            assertEquals("got score=1 by POST", client.post(connection, "score=1"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void urlAndMessageCarryTheSiteAndTest() {
        ScoreSubmitter submitter = new ScoreSubmitter("localhost", 7, "/scores", 8443, 3);
        assertEquals("https://localhost:8443/scores?site=7&test=3", submitter.buildUrl(true).toString());
        // openConnection does not connect, so no server is needed.
        HttpURLConnection connection = submitter.openConnection();
        assertEquals("https://localhost:8443/scores", connection.getURL().toString());
        assertEquals("POST", connection.getRequestMethod());
        // name and delimiter are blank masked strings
        assertEquals("72/3false0", submitter.buildMessage("2/3", false, 0));
    }

    @Test
    public void signIsTheSha1OfThePreSignedText() throws Exception {
        AppletFrame host = new AppletFrame(new String[0]);
        // The link's constructor shows the page through the host and takes its stamp then.
        ServerLink link = new ServerLink(host.applet, "https://localhost:8443/scores", "scores");
        host.frame.dispose();
        host.applet.scores.dispose();
        String text = link.preSign("72/3false0");
        // The millisecond stamp comes first, as digits.
        assertTrue(text.matches("[0-9]+72/3false0"));
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)),
                link.sign(text));
    }
}
