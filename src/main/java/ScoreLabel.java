/*
 * A Label whose preferred size is fixed at construction, whatever its text.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;

public class ScoreLabel extends Label {
	private Dimension size;

	// alignment 0, 1, 2 are Label.LEFT, CENTER, RIGHT
	public ScoreLabel(String text, int width, int height, int alignment) {
		super(text, alignment);
		size = new Dimension(width, height);
	}

	/**
	 * Returns the kept Dimension itself, so changing that object changes this label's size.
	 */
	public Dimension getPreferredSize() {
		return size;
	}

	public void setValue(String value) {
		setText(value);
	}

	public void applyFont(Font font) {
		setFont(font);
	}
}
