/*
 * AWT event that carries whether a checked arrangement was solved, plus a global trace flag.
 */
import java.awt.AWTEvent;

public class SolutionEvent extends AWTEvent {
	private boolean solved=false;
	public static boolean traceEnabled;
	public SolutionEvent(Object source, int id, boolean solved) {
		super(source, id);
		this.solved=solved;
	}
	public boolean getSolved() {
		return solved;
	}
}
