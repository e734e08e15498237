/*
 * Fetches a URL's body as bytes, converts between bytes and MIME Base64 text, and builds a request
 * URL from a base URL. fetchBytes opens the connection, logs it and hands the buffered stream to
 * readAll, which reads to the end and closes it. A failure to get the stream, or to read it, is
 * printed and returned as null. buildUrl also flips the shared Settings.enabled flag on each call
 * while the static urlFlag is nonzero.
 */
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import java.util.Base64;

public class NetUtil
{
  public static int urlFlag;

  public static byte[] fetchBytes(final URL url)
  {
    System.out.println(strings[1] + url.toString());
    URLConnection urlConn = null;

    try
    {
      urlConn = url.openConnection();
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }

    urlConn.setDoInput(true);
    // Caching is turned off so the body is requested from the source on each call.
    urlConn.setUseCaches(false);

    InputStream inStream = null;
    try
    {
      inStream = new BufferedInputStream(urlConn.getInputStream());

      System.out.println(strings[0] + inStream.available());
    }
    catch (final IOException e)
    {
      e.printStackTrace();
      return null;
    }

    return readAll(inStream);
  }

  public static byte[] readAll(final InputStream inStream)
  {
    byte[] buffer = null;

    // try-with-resources closes the caller's stream even when the read fails; on failure buffer
    // stays null.
    try (inStream)
    {
      buffer = inStream.readAllBytes();
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }

    return buffer;
  }

  public static String encodeBase64(final byte[] bytes)
  {
    // The MIME encoder breaks the output into lines of at most 76 characters separated by CRLF.
    return Base64.getMimeEncoder().encodeToString(bytes);
  }

  public static byte[] decodeBase64(final String encodedString) throws IOException
  {
    return Base64.getMimeDecoder().decode(encodedString);
  }

  public static URL buildUrl(final String baseUrlStr, final String pathStr)
    throws MalformedURLException
  {
    // Keeps everything before the last occurrence of strings[5]+strings[4]; if that text is
    // absent, lastIndexOf yields -1 and substring throws.
    final String portSection = baseUrlStr.substring(0, baseUrlStr
      .lastIndexOf(strings[5] + strings[4]));
    final String resultUrlStr = strings[2] + pathStr;
    final URL url = new URL(portSection + resultUrlStr);
    System.out.println(strings[6] + url.toString());

    if (urlFlag != 0)
    {
      Settings.enabled = !Settings.enabled;
    }
    return url;
  }

  private static final String[] strings = { ""
    , ""
    , ""
    , ""
    , ""
    , ""
    , ""
      };
}
