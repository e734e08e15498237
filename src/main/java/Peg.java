import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Random;

// A fraction card drawn into its image: a strip along the top in the card's
// colour shows the fraction, below it a bar cut into equal parts.
public class Peg {

	private static final int SIZE = 180;

	private static final int STRIP = 30;

	private static final int BAR_LEFT = 10;

	private static final int BAR_TOP = 50;

	private static final int BAR_WIDTH = 160;

	private static final int BAR_HEIGHT = 100;

	boolean placed = false;

	int maxValue = 10;

	private Image image;

	private Color color;

	private GameListener listener;

	private Random random = new Random();

	private boolean active = false;

	private boolean randomized = false;

	private Fraction fraction = new Fraction(0, 1);

	private int parts = 1;

	private int shaded = 0;

	public Peg(Image image, Color color, int number, GameListener listener) {
		this.image = image;
		this.color = color;
		this.listener = listener;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setRandomized(boolean randomized) {
		this.randomized = randomized;
	}

	// With random parts the bar has 2 or 3 times the denominator's parts
	public void setFraction(Fraction fraction) {
		this.fraction = fraction;
		// E.g. 3/4 with random parts gets 6 or 9 parts; shading and placement start over.
		parts = fraction.denominator * (randomized ? 2 + random.nextInt(2) : 1);
		shaded = 0;
		placed = false;
		draw();
	}

	public boolean containsPoint(int x, int y) {
		// Card coordinates; only the top strip picks the card up, the bar below takes shading
		// clicks.
		return 0 <= x && x < SIZE && 0 <= y && y < STRIP;
	}

	// A click on the bar shades the parts from the left up to the part clicked
	public void releaseAt(int x, int y) {
		if (!active || x < BAR_LEFT || x >= BAR_LEFT + BAR_WIDTH || y < BAR_TOP
				|| y >= BAR_TOP + BAR_HEIGHT)
			return;
		// Integer division picks the part: with 4 parts, x = 95 gives 85 * 4 / 160 + 1 = 3. Any
		// click on the bar shades 1 to parts parts.
		shaded = (x - BAR_LEFT) * parts / BAR_WIDTH + 1;
		placed = true;
		draw();
		listener.showMessage(shaded + "/" + parts);
	}

	public double getValue() {
		return shaded / (double) parts;
	}

	public boolean isCorrect() {
		// Cross-multiplied so equivalent shares match: 2 of 4 parts is correct for 1/2.
		return shaded * fraction.denominator == fraction.numerator * parts;
	}

	private void draw() {
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, SIZE, SIZE);
		g.setColor(color);
		g.fillRect(0, 0, SIZE, STRIP);
		g.setColor(Color.white);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
		FontMetrics fm = g.getFontMetrics();
		String text = fraction.numerator + "/" + fraction.denominator;
		g.drawString(text, (SIZE - fm.stringWidth(text)) / 2, (STRIP + fm.getAscent()) / 2 - 2);
		for (int i = 0; i < parts; i++) {
			// Edges by integer division, so the parts fill the 160 pixels without gaps when it
			// does not divide evenly.
			int left = BAR_LEFT + BAR_WIDTH * i / parts;
			int right = BAR_LEFT + BAR_WIDTH * (i + 1) / parts;
			if (i < shaded) {
				g.setColor(color);
				g.fillRect(left, BAR_TOP, right - left, BAR_HEIGHT);
			}
			g.setColor(Color.black);
			g.drawRect(left, BAR_TOP, right - left, BAR_HEIGHT);
		}
		// SIZE - 1 keeps the right and bottom edges of the outline inside the image.
		g.drawRect(0, 0, SIZE - 1, SIZE - 1);
		g.dispose();
	}
}
