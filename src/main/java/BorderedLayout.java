import java.awt.FlowLayout;

// Components left to right at their preferred size, centred
public class BorderedLayout extends FlowLayout {
	/**
	 * The name is not kept; FlowLayout's defaults give centred rows with 5-pixel gaps.
	 */
	public BorderedLayout(String name) {
	}
}
