/*
 * Lays out a container as one column. The preferred size is the widest preferred width by the
 * summed preferred heights, plus insets, and layout gives each component the full inner width. No
 * per-component state is kept, so names passed on add play no part.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

// Stacks the components top to bottom in the order added, each at its
// preferred height and the container's inner width.
public class NamedLayout implements LayoutManager {
	public static int mode = 0;

	public NamedLayout(String name) {
	}

	public void addLayoutComponent(String name, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	public Dimension preferredLayoutSize(Container container) {
		Insets insets = container.getInsets();
		int width = 0;
		int height = 0;
		for (Component component : container.getComponents()) {
			Dimension size = component.getPreferredSize();
			width = Math.max(width, size.width);
			height += size.height;
		}
		// For example, children of 50x10 and 30x20 with no insets give 50x30.
		return new Dimension(insets.left + insets.right + width, insets.top + insets.bottom + height);
	}

	public Dimension minimumLayoutSize(Container container) {
		return preferredLayoutSize(container);
	}

	public void layoutContainer(Container container) {
		Insets insets = container.getInsets();
		int width = container.getWidth() - insets.left - insets.right;
		int y = insets.top;
		for (Component component : container.getComponents()) {
			int height = component.getPreferredSize().height;
			// Heights are never shrunk, so children past the container's bottom are placed outside
			// it.
			component.setBounds(insets.left, y, width, height);
			y += height;
		}
	}
}
