/*
 * Exercises the applet's score table: recording per row and in the totals, the reset and close
 * buttons, and the cases where nothing is counted.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScoreFrameTest {

	private AppletFrame host;
	private ScoreFrame scores;

	@Before
	public void setUp() {
		host = new AppletFrame(new String[0]);
		scores = host.applet.scores;
	}

	@After
	public void tearDown() {
		scores.dispose();
		host.frame.dispose();
	}

	private void press(Component source) {
		source.dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	}

	// The counts' separator is one of the blank masked strings
	@Test
	public void recordsIntoRowsAndTotals() {
		scores.recordSuccess(0);
		scores.recordFailure(0);
		scores.recordFailure(2);
		scores.setVisible(true);
		// Row 0 has one success in two attempts: successes then attempts in the count field, and
		// 50 percent.
		assertEquals("12", scores.countFields[0].getText());
		assertEquals("50", scores.percentFields[0].getText());
		assertEquals("00", scores.countFields[1].getText());
		assertEquals("0", scores.percentFields[1].getText());
		assertEquals("01", scores.countFields[2].getText());
		assertEquals("13", scores.totalCountField.getText());
		// One success in three attempts overall shows 33.
		assertEquals("33", scores.totalPercentField.getText());
	}

	@Test
	public void firstButtonResetsSecondCloses() {
		scores.recordSuccess(1);
		scores.setVisible(true);
		// Reset clears the row and the totals but leaves the window open.
		press(scores.resetButton);
		assertEquals("00", scores.countFields[1].getText());
		assertEquals("00", scores.totalCountField.getText());
		assertTrue(scores.isVisible());
		press(scores.closeButton);
		assertFalse(scores.isVisible());
	}

	@Test
	public void nothingCountedWhenRecordingIsOffOrRowUnknown() {
		scores.setRecordingEnabled(false);
		scores.recordSuccess(0);
		scores.recordFailure(0);
		scores.setRecordingEnabled(true);
		// Row 3 is past the three rows and is ignored without an exception.
		scores.recordSuccess(3);
		assertEquals(0, scores.totalAttempts);
		assertEquals(0, scores.attemptCounts[0]);
	}
}
