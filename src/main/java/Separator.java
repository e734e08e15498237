import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

// A thin horizontal line across the container
public class Separator extends Canvas {
	public Dimension getPreferredSize() {
		return new Dimension(10, 6);
	}

	public void paint(Graphics g) {
		// Drawn mid-height across whatever width the layout gives; 10 by 6 is only preferred.
		g.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
	}
}
