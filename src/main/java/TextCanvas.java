import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

public class TextCanvas
  extends Canvas
{
  /**
   * Both stay null until setBounds gets a non-zero size, and render does nothing while graphics is
   * null.
   */
  Image    image;
  Graphics graphics;

  Font font;

  // alignment: -1 left, -2 centered, -3 right
  private int     alignment = -1, startOffset;
  private Color   textColor, background = Color.white;

  private Vector pendingLines;

  private String  text      = "";
  /**
   * Added to every glyph's baseline.
   */
  private int     yOffset   = 0;
  /**
   * Pixels advanced per glyph, also used to estimate line widths; updateFont and setFontSize set
   * it to half the font size, so all instances share the last value written.
   */
  public static int charWidth = 6;
  int fontSize;
  /**
   * When true, render delegates to renderRaw instead of wrapping words.
   */
  private boolean rawLayout = false;

  private boolean debug          = false;
  private boolean wholeTextFirst = false;

  public TextCanvas(final String str, final int width, final int height)
  {
    pendingLines = new Vector();
    text = replaceNewlines(str, 0);
    yOffset = 0;
    startOffset = -3;
    textColor = Color.black;
    background = Color.white;
    setSize(width, height);
    alignment = -1;
    fontSize = 12;
    rawLayout = false;
  }

  @Override
  public void setBounds(final int x, final int y, final int w, final int h)
  {
    super.setBounds(x, y, w, h);
    if (w == 0 || h == 0)
      return; // Wait until we have some non-zero size
    // A new image is created on every non-zero resize, and the previous Graphics is disposed
    // before it is replaced.
    image = createImage(w, h);
    if (image != null && graphics != null)
      graphics.dispose();
    if (image != null)
      graphics = image.getGraphics();
    if (graphics != null)
    {
      render();
      repaint();
    }
  }

  @Override
  public void update(final Graphics g)
  {
    paint(g);
  }

  @Override
  public void paint(final Graphics g)
  {
    if (image != null)
      g.drawImage(image, 0, 0, this);
  }

  // Draws the text into the offscreen image, wrapping lines at word
  // boundaries when they would exceed the canvas width.
  public void render()
  {
    // Read once per call; when true, each loop below stops after its first pass.
    final boolean SINGLE_PASS = OffscreenCanvas.singlePass;

    if (graphics == null)
    {
      return;
    }

    if (background == null)
    {
      background = Color.white;
    }
    graphics.setColor(background);
    graphics.fillRect(0, 0, getSize().width, getSize().height);

    if (debug == true)
    {
      graphics.setColor(Color.red);
      graphics.drawRect(1, 1, getSize().width - 2, getSize().height - 2);
    }

    // Applies fontSize to graphics and sets charWidth before any widths are estimated.
    FontMetrics fm = updateFont();

    graphics.setColor(textColor);

    int yPos = 1;

    if (rawLayout == true)
    {
      renderRaw(fm);
      return;
    }

    Vector stringVec = new Vector();

    int lineNum = 0;

    String str = "";
    StringTokenizer st = new StringTokenizer(text, " ", false);

    int entryMode = -3; // Mode carried into the next scanner
    TextScanner scanner;
    while (st.hasMoreTokens())
    {
      String s = st.nextToken();
      // A token equal to strings[3] ends the current line, even an empty one, and in the normal
      // pass is itself not drawn.
      if (s.equals(strings[3]) == true)
      {
        scanner = new TextScanner(str, entryMode);
        stringVec.addElement(scanner);
        entryMode = scanner.getMode();
        str = "";
        if (!SINGLE_PASS)
        {
          continue;
        }
      }
      final String tmp = str + s + " ";
      // Width is estimated as characters times charWidth. With charWidth 6 and width 60, "hello "
      // plus "world " is 12 characters, and 72 >= 60, so "hello " becomes a line and "world "
      // starts the next. A word that is too long while str is empty first adds an empty line.
      if (tmp.length() * charWidth >= getSize().width)
      {
        scanner = new TextScanner(str, entryMode);
        stringVec.addElement(scanner);
        entryMode = scanner.getMode();
        str = s + " ";
        if (!SINGLE_PASS)
        {
          continue;
        }
      }
      str = str + s + " ";
      if (SINGLE_PASS)
      {
        break;
      }
    }

    // Don't leave out an incomplete line
    if (str.equals("") == false)
    {
      scanner = new TextScanner(str, entryMode);
      stringVec.addElement(scanner);
    }

    final int numLines = stringVec.size();
    fm.getHeight();
    lineNum = 0;

    while (lineNum < numLines)
    {
      final ScannedChar sc[] = ((TextScanner) stringVec.elementAt(lineNum)).toArray();
      int xPos = 1;// Assume left alignment

      if (alignment != -1)
      {
        if (alignment == -2)
        {
          // With width 100 and 10 glyphs at pitch 6, centering gives (100-60)/2 = 20 and right
          // alignment gives 40; a line wider than the canvas starts at a negative x.
          xPos = (getSize().width - sc.length * charWidth) / 2;
        }
        if (alignment == -3)
        {
          xPos = getSize().width - sc.length * charWidth;
        }
      }

      // Next line, char by char
      int charIdx = 0;

      while (charIdx < sc.length)
      {
        // The baseline is the font height plus a fixed 25 pixels per line, whatever the font size.
        yPos = fm.getHeight() + lineNum * 25;
        Font tmpFont = graphics.getFont();

        ScannedChar scannedChar = sc[charIdx];
        if (scannedChar.shift == -1) // Smaller glyph, lowered
        {
          graphics.setFont(new Font(tmpFont.getName(), tmpFont.getStyle(),
              tmpFont.getSize() - 3));
          yPos += fm.getMaxDescent();
        }
        if (scannedChar.shift == -2) // Smaller glyph, raised
        {
          graphics.setFont(new Font(tmpFont.getName(), tmpFont.getStyle(),
              tmpFont.getSize() - 3));
          // Raised by half the ascent less charShift; with ascent 12 and a '-', the lift is 6 - 3
          // = 3 pixels.
          yPos -= fm.getAscent() / 2 - charShift(scannedChar.value, fm);
        }
        graphics.drawString("" + scannedChar.value, xPos, yPos + yOffset);
        xPos += charWidth;

        graphics.setFont(tmpFont); // Restore font

        charIdx++;
        if (SINGLE_PASS)
        {
          break;
        }
      }
      lineNum++;
      if (SINGLE_PASS)
      {
        break;
      }
    }

    repaint();
  }

  // Draws the text line by line as split at the line markers, without
  // word wrapping.
  private void renderRaw(final FontMetrics fm)
  {
    final boolean SINGLE_PASS = OffscreenCanvas.singlePass;

    if (debug == true)
    {
      System.out.println(strings[1] + text);
    }
    Vector stringVec = new Vector();

    String s;

    TextScanner scanner;
    int entryMode = -3; // Mode carried into the next scanner

    scanner_blocks:
    {
      // Optionally treat the entire text as a single block instead of
      // splitting it at the line markers.
      if (wholeTextFirst == true)
      {
        scanner = new TextScanner(text, entryMode);
        stringVec.addElement(scanner);
        if (!SINGLE_PASS)
        {
          break scanner_blocks;
        }
      }

      // StringTokenizer treats each character of the delimiter string as a separator and drops
      // empty tokens, so consecutive markers yield no blank line.
      StringTokenizer st = new StringTokenizer(text, strings[3]);
      while (st.hasMoreTokens())
      {
        s = st.nextToken();
        if (debug == true)
        {
          System.out.println(strings[2] + s);
        }
        scanner = new TextScanner(s, entryMode);
        stringVec.addElement(scanner);
        entryMode = scanner.getMode();
        if (SINGLE_PASS)
        {
          break;
        }
      }
    }

    final int numLines = stringVec.size();
    if (debug == true)
    {
      System.out.println(strings[4] + numLines);
    }
    fm.getHeight();
    int lineNum = 0;
    int xPos = 1;
    int yPos;

    while (lineNum < numLines)
    {
      // Saved so that a shrink applied below affects only this line; it is restored once the line
      // is drawn.
      final int savedFontSize = fontSize;
      FontMetrics tmpFM = updateFont();

      final ScannedChar sc[] = ((TextScanner) stringVec.elementAt(lineNum)).toArray();
      // Only the second line is checked, and only sizes 16 and 20 shrink. With width 200, 25
      // glyphs at size 20 (pitch 10) take 250, so the size drops to 16 (pitch 8); that gives 200,
      // which is not greater, so 16 is kept.
      if (lineNum == 1 && sc.length * charWidth > getSize().width)
      {
        // Shrink the font when the second line does not fit the width
        if (fontSize == 16)
        {
          setFontSize(12, false);
          tmpFM = updateFont();
        }
        if (fontSize == 20)
        {
          setFontSize(16, false);
          if (sc.length * charWidth > getSize().width)
          {
            setFontSize(12, false);
          }
        }
        // Applies the possibly reduced size to graphics and returns its metrics for the baselines
        // below.
        tmpFM = updateFont();
      }

      xPos = 1; // Assume left alignment
      if (alignment != -1)
      {
        if (alignment == -2)
        {
          xPos = (getSize().width - sc.length * charWidth) / 2;
        }
        if (alignment == -3)
        {
          xPos = getSize().width - sc.length * charWidth;
        }
      }

      // Next line, char by char
      int charIdx = 0;

      while (charIdx < sc.length)
      {
        yPos = tmpFM.getHeight() + lineNum * 25;
        Font tmpFont = graphics.getFont();

        ScannedChar scannedChar = sc[charIdx];
        if (scannedChar.shift == -1) // Smaller glyph, lowered
        {
          graphics.setFont(new Font(tmpFont.getName(), tmpFont.getStyle(),
              tmpFont.getSize() - 3));
          yPos += tmpFM.getMaxDescent();
        }
        if (scannedChar.shift == -2) // Smaller glyph, raised
        {
          graphics.setFont(new Font(tmpFont.getName(), tmpFont.getStyle(),
              tmpFont.getSize() - 3));
          yPos -= tmpFM.getAscent() / 2 - charShift(scannedChar.value, tmpFM);
        }
        graphics.drawString("" + scannedChar.value, xPos, yPos + yOffset);
        xPos += charWidth;

        graphics.setFont(tmpFont); // Restore font

        charIdx++;
        if (SINGLE_PASS)
        {
          break;
        }
      }
      lineNum++;
      // Restores both the size and charWidth without rerendering; updateFont at the top of the
      // next line applies the size again.
      setFontSize(savedFontSize, false);
      if (SINGLE_PASS)
      {
        break;
      }
    }

    repaint();
  }

  /**
   * Extra lift for raised glyphs: a quarter of the ascent for '-', and 2 pixels for any character
   * CharUtil.isWide accepts, which replaces the dash value.
   */
  private int charShift(final char c, final FontMetrics fm)
  {
    int shift = 0;

    if (c == '-')
    {
      shift = fm.getAscent() / 4;
    }

    if (CharUtil.isWide(c))
    {
      shift = 2;
    }

    return shift;
  }

  /**
   * Needs a non-null graphics; it builds a plain font named by strings[5] at fontSize, installs it
   * and returns its metrics.
   */
  private FontMetrics updateFont()
  {
    charWidth = fontSize / 2;
    font = new Font(strings[5], Font.PLAIN, fontSize);
    graphics.setFont(font);
    return graphics.getFontMetrics();
  }

  /**
   * Changing the size alone does not redraw; pass rerender as true to call render at once.
   */
  public void setFontSize(final int newFontSize, final boolean rerender)
  {
    fontSize = newFontSize;
    charWidth = fontSize / 2;

    if (rerender == true)
    {
      render();
    }
  }

  /**
   * Returns a copy of str with each '\n' replaced by strings[0]; the labeled break skips appending
   * the newline itself, and other characters are copied unchanged.
   */
  protected static String replaceNewlines(final String str, int numLines)
  {
    final boolean SINGLE_PASS = OffscreenCanvas.singlePass;
    String s = "";

    int charPosition = 0;
    while (charPosition < str.length())
    {
      final char c = str.charAt(charPosition);

      newline:
      {
        if (c == '\n')
        {
          s = s + strings[0];
          numLines++;
          if (!SINGLE_PASS)
          {
            break newline;
          }
        }
        s = s + c;
      }
      charPosition++;
      if (SINGLE_PASS)
      {
        break;
      }
    }
    return s;
  }

  private static final String[] strings = { "", "", "", "", "", "" };
}
