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
    final Base64.Encoder encoder = Base64.getMimeEncoder();
    final String encodedString = encoder.encodeToString(bytes);
    return encodedString;
  }

  public static byte[] decodeBase64(final String encodedString) throws IOException
  {
    final Base64.Decoder decoder = Base64.getMimeDecoder();
    final byte[] bytes = decoder.decode(encodedString);
    return bytes;
  }

  public static URL buildUrl(final String baseUrlStr, final String pathStr)
    throws MalformedURLException
  {
    final boolean modFlag = urlFlag == 0 ? false : true;
    final boolean prefixed = true;
    final String portSection = baseUrlStr.substring(0, baseUrlStr
      .lastIndexOf((prefixed == true ? strings[5] : "") + strings[4]));
    final String resultUrlStr = (prefixed == true ? strings[2]
      : strings[3])
      + pathStr;
    URL url = null;
    try
    {
      url = new URL(portSection + resultUrlStr);
    }
    catch (final MalformedURLException e)
    {
      throw e;
    }
    System.out.println(strings[6] + url.toString());

    if (modFlag == true)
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
