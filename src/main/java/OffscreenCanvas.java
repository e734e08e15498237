/*
 * Abstract Canvas that double-buffers through an offscreen image of its own size. setBounds
 * rebuilds the image and its Graphics and then calls redraw, which subclasses override to draw
 * into graphics. paint then copies the image to the screen.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public abstract class OffscreenCanvas
  extends Canvas
{
  public Image    image;
  public Graphics graphics;

  public static boolean singlePass = false;

  public OffscreenCanvas()
  {
  }

  public OffscreenCanvas(final int width, final int height)
  {
    setSize(width, height);
  }

  @Override
  public void setBounds(final int x, final int y, final int w, final int h)
  {
    super.setBounds(x, y, w, h);
    if (w == 0 || h == 0)
      return; // Wait until we have some non-zero size
    image = createImage(w, h);
    if (image != null && graphics != null)
      graphics.dispose();
    if (image != null)
      graphics = image.getGraphics();
    if (graphics != null)
    {
      redraw();
      repaint();
    }
  }

  /**
   * Calls paint directly rather than clearing the background first, since the image covers the
   * whole area.
   */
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

  public void redraw()
  {
    repaint();
  }
}
