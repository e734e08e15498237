/*
 * Checks that TextScanner carries its shift mode into the next line, and that a caret lifts the
 * glyph TextCanvas draws.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TextCanvasTest
{
  @Test
  public void scannerCarriesItsModeIntoTheNextLine()
  {
    TextScanner first = new TextScanner("a_b", -3);
    ScannedChar[] chars = first.toArray();
    // The underscore yields no char but switches b to shift -1, which stays as the mode.
    assertEquals(2, chars.length);
    assertEquals('a', chars[0].value);
    assertEquals(-3, chars[0].shift);
    assertEquals(-1, chars[1].shift);
    assertEquals(-1, first.getMode());

    // Starting at -1, the underscore moves d to -3 and the caret puts e at -2.
    chars = new TextScanner("c_d^e", first.getMode()).toArray();
    assertEquals(-1, chars[0].shift);
    assertEquals(-3, chars[1].shift);
    assertEquals('e', chars[2].value);
    assertEquals(-2, chars[2].shift);
  }

  // Bottom row of the drawn glyphs, -1 where nothing is drawn
  private int bottomInk(final String text)
  {
    final Frame frame = new Frame();
    final TextCanvas canvas = new TextCanvas(text, 100, 40);
    frame.add(canvas);
    frame.pack();
    final BufferedImage image = (BufferedImage) canvas.image;
    frame.dispose();
    // Rows are scanned bottom-up and a low byte under 128 counts as ink, so the first hit is the
    // lowest drawn row.
    for (int y = image.getHeight() - 1; y >= 0; y--)
      for (int x = 0; x < image.getWidth(); x++)
        if ((image.getRGB(x, y) & 0xff) < 128)
          return y;
    return -1;
  }

  @Test
  public void rendersRaisedTextAboveTheLine()
  {
    assertEquals(-1, bottomInk(" "));
    final int normal = bottomInk("2");
    assertTrue(normal > 0);
    assertTrue(bottomInk("^2") < normal);
  }
}
