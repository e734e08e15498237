/**
 * Applet callbacks: slot locks, status text, result windows and checked-board events.
 */
public interface GameListener {
	public boolean[] getSlotStates();

	public void showMessage(String message);

	public void showResult(String title, String message);

	public void reportEvent(SolutionEvent se);
}
