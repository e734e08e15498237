/*
 * Submits a score to a server through HttpsClient once start has opened a ServerLink session.
 * submitScore builds the message, has the session pre-sign and then sign it, Base64-encodes the
 * signature, URL-encodes both values and posts them joined by fixed text pieces along with the
 * test number. Without a prior start call, submitScore prints a message and sends nothing. All
 * fixed text comes from the strings table filled in the static block.
 */
import java.applet.Applet;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ScoreSubmitter extends HttpsClient {

	/**
	 * Uses strings[0] as the default name.
	 */
	public ScoreSubmitter(String host, int site, String path, int port, int testNumber) {
		this(strings[0], host, site, path, port, testNumber);
	}
	
	public ScoreSubmitter(String name, String host, int site, String path, int port, int testNumber) {
		// strings[8] is passed through as the last HttpsClient constructor argument.
		super(name, host, site, path, port, testNumber, strings[8]);
	}

	/**
	 * Opens the session on the URL from buildUrl(true) and the given target frame; calling it
	 * again replaces the earlier session. When Settings.flag is set, NetUtil.urlFlag is also
	 * incremented.
	 */
	public void start(Applet owner, String targetFrame) {
		session = new ServerLink (owner, buildUrl(true).toString(),targetFrame);
		if(Settings.flag)
			NetUtil.urlFlag++;
	}
	
	/**
	 * personalized and threshold go unchanged into buildMessage.
	 */
	public void submitScore(String score, boolean personalized, int threshold){
		if (session ==null){
			System.out.println(strings[6]);
			return;
		}

		String delimScore = buildMessage(score, personalized, threshold);
		// The text is pre-signed first and then signed, so the signature covers exactly the text
		// sent as the first value.
		String preSignedScore = session.preSign(delimScore);
		String httpEncodedPreSignedScore = "";
		String httpEncodedSignedScore = "";
		// Base64 turns the signature result into text that can be URL-encoded below.
		String signature = NetUtil.encodeBase64(session.sign(preSignedScore));
		
		// If the charset named by strings[3] is unsupported, UnsupportedEncodingException is
		// caught, a message is printed and nothing is posted.
		String charset = strings[3];
		try {
			httpEncodedPreSignedScore = URLEncoder.encode(preSignedScore, charset);
			httpEncodedSignedScore = URLEncoder.encode(signature, charset);
		} catch (UnsupportedEncodingException e) {
			System.out.println(strings[5]);
			e.printStackTrace();
			return;
		}
		// Layout: strings[7], the encoded pre-signed text, strings[4], the encoded signature,
		// strings[2], then the test number.
		String data = strings[7] + httpEncodedPreSignedScore + strings[4] + httpEncodedSignedScore + strings[2] + this.getTestNumber();
		// Each submission posts over a newly opened connection, and the message after it prints
		// once post returns.
		post(openConnection(), data);
		System.out.println(strings[1]);
	}

	/**
	 * Null until start is called, and submitScore checks it first.
	 */
	private ServerLink session;
    private static final String[] strings;
    // each entry is XOR-decoded with a repeating five-value key
    static
    {
        // Builds nine entries with one repeated loop, XORing each character with 21, 81, 46, 109
        // or 3 chosen by pos % 5, so position 6 uses 81. The static field is assigned only after
        // every entry is filled.
        String[] decoded = new String[9];
        char[] chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[0] = (new String(chars)).intern();

        // Entry 1 is printed after a post.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[1] = (new String(chars)).intern();

        // Entry 2 sits just before the test number in the posted data.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[2] = (new String(chars)).intern();

        // Entry 3 is the charset name passed to URLEncoder.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[3] = (new String(chars)).intern();

        // Entry 4 separates the two encoded values.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[4] = (new String(chars)).intern();

        // Entry 5 is printed when the charset is unsupported.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[5] = (new String(chars)).intern();

        // Entry 6 is printed when submitScore runs before start.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[6] = (new String(chars)).intern();

        // Entry 7 opens the posted data.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[7] = (new String(chars)).intern();

        // Entry 8 goes to the superclass constructor.
        chars = "".toCharArray();
        for(int pos = 0; pos < chars.length; pos++)
        {
            int key;
            switch(pos % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 81;
                break;
            case 2:
                key = 46;
                break;
            case 3:
                key = 109;
                break;
            default:
                key = 3;
                break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
        }
        decoded[8] = (new String(chars)).intern();
        strings = decoded;
    }
}
