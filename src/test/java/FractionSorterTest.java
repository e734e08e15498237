/*
 * Drives the whole applet through synthetic AWT events. Each test builds a host with no parameters
 * and deals known fractions through a scripted Random. It then shades cards, drags them into slots
 * and presses buttons, checking the status label, lock state and score counts. Events are
 * dispatched straight to components, so their effects can be checked on the next line.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FractionSorterTest {

	// Deals the fractions the test names: nextDouble answers in turn
	static class ScriptedRandom extends Random {
		private double[] values;
		private int next = 0;

		ScriptedRandom(double... values) {
			this.values = values;
		}

		public double nextDouble() {
			// Only nextDouble is scripted; reading past the list throws
			// ArrayIndexOutOfBoundsException.
			return values[next++];
		}
	}

	private AppletFrame host;
	private FractionSorter applet;
	private BarCanvas board;

	@Before
	public void setUp() {
		host = new AppletFrame(new String[0]);
		applet = host.applet;
		board = applet.board;
		deal(0.15, 0, 0.35, 0); // card 0 is 1/2, card 1 is 1/4
	}

	@After
	public void tearDown() {
		// Also disposes the result windows and the score frame opened during the test.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}

	private void deal(double... values) {
		board.random = new ScriptedRandom(values);
		// reset draws from board.random, so the script must be in place first.
		board.reset();
	}

	private void mouse(int id, int x, int y) {
		board.dispatchEvent(new MouseEvent(board, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	// A click on a card's bar, x from the bar's left end
	private void shade(int card, int x) {
		// A bar cut into p parts shades x*p/160+1 parts, so x=5 shades one part: 1/2 on card 0 and
		// 1/4 on card 1.
		mouse(MouseEvent.MOUSE_PRESSED, 30 + 180 * card + x, 100);
		mouse(MouseEvent.MOUSE_RELEASED, 30 + 180 * card + x, 100);
	}

	// Drags a card by its top strip
	private void drag(int fromX, int fromY, int toX, int toY) {
		mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
		mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	private void place(int card, int slot) {
		drag(110 + 180 * card, 15, 110 + 180 * slot, 295);
	}

	private void press(Component source) {
		source.dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void solvedBoardRecordsSuccess() {
		shade(0, 5);
		shade(1, 5);
		// Card 1 was shaded last, so its 1/4 is the status text.
		assertEquals("1/4", host.status.getText());
		place(1, 0);
		place(0, 1);
		// 1/4 then 1/2 is ascending, so the 2-fraction row gets one success.
		press(applet.checkButton);
		assertEquals(1, applet.scores.successCounts[0]);
		assertEquals(1, applet.scores.attemptCounts[0]);
	}

	@Test
	public void checkedBoardLocksUntilNew() {
		// x=100 with 2 parts gives 100*2/160+1 = 2 parts shaded.
		shade(0, 100); // 2/2 where 1/2 is asked
		shade(1, 5);
		place(1, 0);
		place(0, 1);
		press(applet.checkButton);
		assertEquals(1, applet.scores.attemptCounts[0]);
		assertEquals(0, applet.scores.successCounts[0]);
		assertFalse(applet.checkButton.isEnabled());
		shade(0, 5); // refused: the board is locked
		// The status still holds card 1's last message.
		assertEquals("1/4", host.status.getText());
		// New calls reset, so the script is replaced before pressing it.
		board.random = new ScriptedRandom(0.15, 0, 0.35, 0);
		press(applet.newButton);
		assertFalse(applet.getSlotStates()[0]);
		assertTrue(applet.checkButton.isEnabled());
		shade(0, 5);
		assertEquals("1/2", host.status.getText());
	}

	@Test
	public void incompleteBoardScoresNothing() {
		shade(1, 5);
		place(0, 1); // unshaded: refused, the card goes home
		place(1, 0);
		press(applet.checkButton);
		shade(0, 5);
		place(0, 1);
		drag(290, 215, 290, 15); // and back out of its slot
		press(applet.checkButton);
		// Neither incomplete board counted as an attempt.
		assertEquals(0, applet.scores.attemptCounts[0]);
	}

	// Out of order: a failure, on the row of three fractions
	@Test
	public void threeFractionsScoreOnTheirOwnRow() {
		board.random = new ScriptedRandom(0.15, 0, 0.35, 0, 0.25, 0); // 1/2, 1/4, 1/3
		applet.countChoice.select(1);
		// Choice.select fires no ItemEvent, so one is dispatched by hand to reach
		// itemStateChanged.
		applet.countChoice.dispatchEvent(new ItemEvent(applet.countChoice,
				ItemEvent.ITEM_STATE_CHANGED, "3", ItemEvent.SELECTED));
		for (int card = 0; card < 3; card++) {
			shade(card, 5);
			// Cards 1/2, 1/4 and 1/3 left in their own slots are out of order.
			place(card, card);
		}
		press(applet.checkButton);
		assertEquals(1, applet.scores.attemptCounts[1]);
		assertEquals(0, applet.scores.attemptCounts[0]);
	}

	@Test
	public void cardShadesUpToTheClickedPart() {
		Peg peg = new Peg(new BufferedImage(180, 180, BufferedImage.TYPE_INT_RGB), Color.red, 1, applet);
		peg.setFraction(new Fraction(2, 4));
		peg.releaseAt(10, 100); // ignored: the card is not active
		assertEquals("", host.status.getText());
		peg.setActive(true);
		// (95-10)*4/160+1 = 3 parts.
		peg.releaseAt(95, 100); // third part
		assertEquals("3/4", host.status.getText());
		assertEquals(0.75, peg.getValue(), 0);
		assertFalse(peg.isCorrect());
		// (89-10)*4/160+1 = 2, and 2/4 equals the fraction.
		peg.releaseAt(89, 100);
		assertTrue(peg.isCorrect());
		peg.setActive(false);
		// Inactive again, the click changes nothing.
		peg.releaseAt(169, 100);
		assertTrue(peg.isCorrect());
	}

	@Test
	public void randomPartsAcceptAnEquivalentShare() {
		Peg peg = new Peg(new BufferedImage(180, 180, BufferedImage.TYPE_INT_RGB), Color.red, 1, applet);
		peg.setActive(true);
		peg.setRandomized(true);
		peg.setFraction(new Fraction(1, 2));
		// x=169 is the bar's last pixel, so the status reads parts/parts and gives the part count.
		peg.releaseAt(169, 100);
		int parts = Integer.parseInt(host.status.getText().split("/")[1]);
		assertTrue(parts == 4 || parts == 6);
		// For 4 parts x=51 shades 2, and for 6 parts x=64 shades 3: one pixel inside the half-way
		// part.
		peg.releaseAt(10 + 160 * (parts / 2 - 1) / parts + 1, 100);
		assertEquals(parts / 2 + "/" + parts, host.status.getText());
		assertTrue(peg.isCorrect());
	}
}
