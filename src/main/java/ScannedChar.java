/**
 * One character from TextScanner, paired with its shift.
 */
public class ScannedChar
{
  // shift: -3 normal, -1 lowered, -2 raised
  public char value;
  public int  shift;

  public ScannedChar(final char value, final int shift)
  {
    this.value = value;
    this.shift = shift;
  }
}
