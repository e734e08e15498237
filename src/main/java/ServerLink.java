import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The session with the score server: shown in the host's target frame,
// stamped with the time it was made.
public class ServerLink {
    private long stamp;

    public ServerLink(Applet owner, String url, String targetFrame) {
        // Taken before the page is shown; preSign puts it in front of each message, e.g. stamp 5
        // and "72/3false0" give "572/3false0".
        stamp = System.currentTimeMillis();
        try {
            owner.getAppletContext().showDocument(new URL(url), targetFrame);
        } catch (MalformedURLException e) {
            // A bad url is only printed; the stamp is already set, so signing still works.
            e.printStackTrace();
        }
    }

    public String preSign(String message) {
        return stamp + message;
    }

    // The SHA-1 digest of the text
    public byte[] sign(String text) {
        try {
            // The text is UTF-8 encoded before hashing; the digest is 20 bytes.
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
