public class CharUtil
{
  // Letters drawn wider than TextCanvas's fixed advance
  public static boolean isWide(final char c)
  {
    // Only these four letters count as wide; every other character does not.
    return c == 'm' || c == 'w' || c == 'M' || c == 'W';
  }
}
