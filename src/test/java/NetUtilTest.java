/*
 * Checks NetUtil's Base64 round trip and line wrapping, URL joining, the rejection of a base with
 * no scheme, reading a file URL, and a null answer from a closed port.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

public class NetUtilTest
{
  @Test
  public void base64RoundTripWrapsLines() throws Exception
  {
    final byte[] bytes = new byte[100];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte) (i * 7);
    final String encoded = NetUtil.encodeBase64(bytes);
    assertTrue(encoded.contains("\r\n"));
    assertArrayEquals(bytes, NetUtil.decodeBase64(encoded));
  }

  @Test
  public void buildUrlJoinsTheParts() throws Exception
  {
    assertEquals("https://localhost:8443/scores?site=1",
      NetUtil.buildUrl("https://localhost:8443", "/scores?site=1").toString());
    try
    {
      NetUtil.buildUrl("localhost", "/scores");
      fail();
    }
    catch (final MalformedURLException e)
    {
    }
  }

  @Test
  public void fetchBytesReadsAFileUrl() throws Exception
  {
    final File file = File.createTempFile("netutil", ".txt");
    file.deleteOnExit();
    Files.write(file.toPath(), "three quarters".getBytes("UTF-8"));
    assertEquals("three quarters", new String(NetUtil.fetchBytes(file.toURI().toURL()), "UTF-8"));
  }

  @Test
  public void fetchBytesGivesNullWhenNothingAnswers() throws Exception
  {
    final ServerSocket socket = new ServerSocket(0);
    final int port = socket.getLocalPort();
    // Closing the socket leaves a port that nothing listens on.
    socket.close();
    assertNull(NetUtil.fetchBytes(new URL("http://localhost:" + port + "/")));
  }
}
