import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Hides its window when the window's close box is pressed
public class CloseHandler extends WindowAdapter {
	private Window window;

	public CloseHandler(Window window) {
		this.window = window;
	}

	public void windowClosing(WindowEvent e) {
		// Hides only: the window is not disposed and can be shown again.
		window.setVisible(false);
	}
}
