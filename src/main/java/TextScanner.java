import java.util.ArrayList;

// Splits a line into characters with their shift: '_' toggles lowered and
// '^' toggles raised for the characters after it.
public class TextScanner
{
  private final ArrayList<ScannedChar> chars = new ArrayList<ScannedChar>();
  private int mode;

  /**
   * mode is the shift carried from the previous line; -3 starts it normal.
   */
  public TextScanner(final String line, final int mode)
  {
    this.mode = mode;
    for (int i = 0; i < line.length(); i++)
    {
      final char c = line.charAt(i);
      if (c == '_')
        this.mode = this.mode == -1 ? -3 : -1;
      else if (c == '^')
        this.mode = this.mode == -2 ? -3 : -2;
      else
        chars.add(new ScannedChar(c, this.mode));
    }
  }

  // The mode at the end of the line, carried into the next one
  public int getMode()
  {
    return mode;
  }

  public ScannedChar[] toArray()
  {
    return chars.toArray(new ScannedChar[chars.size()]);
  }
}
