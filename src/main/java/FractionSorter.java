/*
 * Builds the game window and ties the controls, board and score table together. init makes four
 * 180-pixel card images and a 760x440 buffer for the board, and lays the control row below it. It
 * wires the buttons and choices to this object, and makes a score submitter only when the page
 * gives all five server parameters. A checked board's outcome arrives as a SolutionEvent in
 * reportEvent, which scores the row, locks the board and, when a submitter exists, sends the
 * running totals. New, a count change or the Random parts box unlocks the board again.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;

// The applet: two to four fraction cards to shade and sort on the number line,
// a control row and the score window.
public class FractionSorter extends Applet implements GameListener,
		ActionListener, ItemListener {

	BarCanvas board;

	ScoreFrame scores;

	ScoreSubmitter submitter;

	Button checkButton = new Button("Check");

	Button newButton = new Button("New");

	Button scoresButton = new Button("Scores");

	Choice countChoice = new Choice();

	Checkbox randomBox = new Checkbox("Random parts");

	// One lock state a slot: true after a checked board, until New
	private boolean[] slotStates = new boolean[4];

	public void init() {
		Image[] images = new Image[4];
		for (int i = 0; i < images.length; i++)
			images[i] = new BufferedImage(180, 180, BufferedImage.TYPE_INT_RGB);
		Image buffer = new BufferedImage(760, 440, BufferedImage.TYPE_INT_RGB);
		board = new BarCanvas(images[0], images[1], images[2], images[3], buffer, this, this);
		board.setSize(760, 440);
		Panel controls = new Panel();
		controls.add(checkButton);
		controls.add(newButton);
		countChoice.add("2");
		countChoice.add("3");
		countChoice.add("4");
		controls.add(countChoice);
		controls.add(randomBox);
		controls.add(scoresButton);
		checkButton.addActionListener(this);
		newButton.addActionListener(this);
		scoresButton.addActionListener(this);
		countChoice.addItemListener(this);
		randomBox.addItemListener(this);
		setLayout(new BorderLayout());
		add(board, BorderLayout.CENTER);
		add(controls, BorderLayout.SOUTH);
		scores = new ScoreFrame(null, null, new String[] { "2 fractions", "3 fractions",
				"4 fractions" }, "Scores", true, this, this);
		String host = getParameter("host");
		String port = getParameter("port");
		String path = getParameter("path");
		String site = getParameter("site");
		String test = getParameter("test");
		// Site, port and test are parsed as ints, so a non-numeric value throws
		// NumberFormatException out of init. The constructor takes site before path, and port
		// after it.
		if (host != null && port != null && path != null && site != null && test != null)
			submitter = new ScoreSubmitter(host, Integer.parseInt(site), path,
					Integer.parseInt(port), Integer.parseInt(test));
	}

	public void start() {
		if (submitter != null)
			submitter.start(this, getParameter("target"));
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == checkButton) {
			board.checkSolved();
		} else if (e.getSource() == newButton) {
			setLocked(false);
			board.reset();
		} else if (e.getSource() == scoresButton) {
			scores.setVisible(true);
		}
	}

	public void itemStateChanged(ItemEvent e) {
		setLocked(false);
		if (e.getSource() == countChoice)
			board.setPegCount(countChoice.getSelectedIndex() + 2);
		else
			board.setRandomized(randomBox.getState());
	}

	/**
	 * Keeps the board lock, the Check button and every slot state in step: locking disables Check
	 * and marks all four slots true.
	 */
	private void setLocked(boolean locked) {
		board.setLocked(locked);
		checkButton.setEnabled(!locked);
		for (int i = 0; i < slotStates.length; i++)
			slotStates[i] = locked;
	}

	public boolean[] getSlotStates() {
		// Returns the live array, so callers see later lock changes.
		return slotStates;
	}

	public void showMessage(String message) {
		showStatus(message);
	}

	public void showResult(String title, String message) {
		Frame frame = new Frame(title);
		frame.add(new TextCanvas(message, 300, 80));
		frame.addWindowListener(new CloseHandler(frame));
		frame.pack();
		frame.setVisible(true);
	}

	// A checked board is scored on the row of its number of fractions
	public void reportEvent(SolutionEvent se) {
		// The row is read from the choice as it stands when the event arrives; for example, index
		// 1 scores on the "3 fractions" row.
		int row = countChoice.getSelectedIndex();
		if (se.getSolved())
			scores.recordSuccess(row);
		else
			scores.recordFailure(row);
		setLocked(true);
		if (submitter != null)
			submitter.submitScore(scores.totalSuccess + "/" + scores.totalAttempts, false, 0);
	}
}
