import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LineDrawer {
	// Draws the segment width pixels thick in the current colour
	public static void drawLine(Graphics g, int x1, int y1, int x2, int y2, int width) {
		// Drawn on a copy so the stroke does not stay on the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setStroke(new BasicStroke(width));
		g2.drawLine(x1, y1, x2, y2);
		g2.dispose();
	}
}
