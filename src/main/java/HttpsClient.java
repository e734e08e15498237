/*
 * Builds the score server's HTTPS address from host, port, path, site and test number, and opens a
 * POST connection for form data. It writes a body and reads back the answer, and formats a score
 * message. openConnection comes first, then post with that connection. Errors are printed and
 * turned into null rather than thrown.
 */
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Posts form data to the score server at https://host:port/path
public class HttpsClient {
    private String name;
    private String host;
    private int site;
    private String path;
    private int port;
    private int testNumber;
    private String delimiter;

    public HttpsClient(String name, String host, int site, String path, int port, int testNumber, String delimiter) {
        this.name = name;
        this.host = host;
        this.site = site;
        this.path = path;
        this.port = port;
        this.testNumber = testNumber;
        this.delimiter = delimiter;
    }

    public URL buildUrl(boolean withQuery) {
        String query = withQuery ? "?site=" + site + "&test=" + testNumber : "";
        try {
            return NetUtil.buildUrl("https://" + host + ":" + port, path + query);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getTestNumber() {
        return testNumber;
    }

    public HttpURLConnection openConnection() {
        try {
            // The connection is opened on the address without the query.
            HttpURLConnection connection = (HttpURLConnection) buildUrl(false).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            return connection;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends data as a form body and returns the answer's text
    public String post(HttpURLConnection connection, String data) {
        try {
            Writer out = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
            out.write(data);
            // Closing the writer ends the body before the response is read.
            out.close();
            return new String(NetUtil.readAll(connection.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String buildMessage(String score, boolean personalized, int threshold) {
        // Fields run name, site, score, personalized, threshold; with delimiter "|" and name "n"
        // that is n|7|2/3|false|0.
        return name + delimiter + site + delimiter + score + delimiter + personalized + delimiter + threshold;
    }
}
