/*
 * Runs a drag-and-drop fraction ordering game on an AWT canvas. Up to four pegs, each given a
 * random fraction, start in a top row and are dragged into a row of square slots below. Each
 * filled slot draws a colored line from the slot to that peg's value on a scale. The mouse
 * handlers move the selected peg, snap it into an empty slot or back home, and rebuild slot
 * occupancy from peg positions. checkSolved tests the order left to right, stores a result code
 * that the next paint passes to the listener, and reports a SolutionEvent.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Random;

public class BarCanvas extends Canvas implements MouseListener,
		MouseMotionListener, GameListener {

	/**
	 * Side length of each peg's hit box and each slot, and the horizontal spacing of both rows.
	 */
	private int barSize = 180;

	private boolean randomized = true;

	private Color[] colors = { Color.red, Color.blue, Color.green, Color.magenta };

	private int pegCount = 2;

	private boolean locked = false;

	/**
	 * Row 0 holds x and row 1 holds y; the second index is the peg number, and currentPos and
	 * slotPos use the same layout.
	 */
	private int[][] homePos = new int[2][4];

	private int[][] currentPos = new int[2][4];

	private int[][] slotPos = new int[2][4];

	/**
	 * Peg index sitting in each slot; reset sets it to -1.
	 */
	private int[] slotPeg = new int[4];

	private boolean[] slotFilled = { false, false, false, false };

	private boolean[] flags = new boolean[4];

	private Fraction[] fractions = new Fraction[4];

	private Peg[] pegs = new Peg[4];

	private Image[] pegImages = new Image[4];

	private Image buffer;

	private Graphics bufferGraphics;

	/**
	 * Index of the peg being dragged, or -1 when none.
	 */
	private int selected = -1;

	/**
	 * Pointer position at the previous drag event, so each drag moves the peg by the change since
	 * then.
	 */
	private int dragStartX;

	private int dragStartY;

	/**
	 * Outcome code set by checkSolved: 1 means a slot is empty, 2 means wrong and 3 means solved;
	 * -1 means nothing to show.
	 */
	private int result = -1;
	
	GameListener listener;
	FractionSorter sorter;
	
	Random random;

	private static final String[] labels;

	// Strings are stored XOR-masked and decoded when the class is loaded
	static {
		String[] encoded = { "", "", "", "", "", "", "", "" };
		labels = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			labels[i] = decode(encoded[i]);
	}

	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, so the keys repeat
	 * every five characters, and interns the result.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 100; break;
			case 1: key = 7; break;
			case 2: key = 79; break;
			case 3: key = 107; break;
			default: key = 11; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Pegs are numbered 1 to 4 with the matching colors. setRandomized(false) calls reset, which
	 * regenerates the fractions, so the ones from generateFractions are replaced. The debug toggle
	 * runs last and only affects later calls.
	 */
	public BarCanvas(Image image1, Image image2, Image image3, Image image4,
			Image buffer, FractionSorter sorter, GameListener listener) {
		boolean trace = SolutionEvent.traceEnabled;
		this.sorter = sorter;
		this.random=new Random();
		this.listener = listener;
		pegImages[0] = image1;
		pegImages[1] = image2;
		pegImages[2] = image3;
		pegImages[3] = image4;
		this.buffer = buffer;
		bufferGraphics = buffer.getGraphics();
		pegs[0] = new Peg(image1, colors[0], 1, this);
		pegs[1] = new Peg(image2, colors[1], 2, this);
		pegs[2] = new Peg(image3, colors[2], 3, this);
		pegs[3] = new Peg(image4, colors[3], 4, this);
		for (int i = 0; i < pegCount; i++) {
			pegs[i].setActive(true);
			homePos[0][i] = 20 + barSize * i;
			homePos[1][i] = 0;
			slotPos[0][i] = 20 + barSize * i;
			slotPos[1][i] = 20 + barSize;
			currentPos[0][i] = homePos[0][i];
			currentPos[1][i] = homePos[1][i];
			// Whenever SolutionEvent.traceEnabled is true, the loops over pegs and slots in this
			// class stop after index 0.
			if (trace) break;
		}
		generateFractions();
		this.setRandomized(false);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.repaint();
		if (Settings.debugEnabled) {
			trace = !trace;
			SolutionEvent.traceEnabled = trace;
		}
	}

	public boolean[] getSlotStates() {
		return listener.getSlotStates();
	}
	
	public void showMessage(String message){
		listener.showMessage(message);
	}
	
	public void showResult(String title, String message){
		listener.showResult(title, message);
	}
	
	/**
	 * Skips Canvas's default background clear before painting, because paint fills the whole
	 * buffer itself.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	
	public void reportEvent(SolutionEvent se){
		if(listener!=null)listener.reportEvent(se);
	}
	
	/**
	 * Draws everything into the off-screen buffer and copies it to the screen in one drawImage
	 * call. The order is: scale, lines from filled slots, pegs, slot outlines, then any pending
	 * result message.
	 */
	public void paint(Graphics g) {
		boolean trace = SolutionEvent.traceEnabled;
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0, 0, this.getSize().width, this.getSize().height);
		Font original = bufferGraphics.getFont();
		Font f = new Font(labels[4], Font.BOLD, 20);
		bufferGraphics.setFont(f);
		// Draw scale
		bufferGraphics.setColor(Color.black);
		bufferGraphics.drawString("",10, 420 - 5);
		bufferGraphics.drawString("", 20 + 4 * barSize + 1,420 - 5);
		LineDrawer.drawLine(bufferGraphics, 20, 420, 740, 420, 3);
		LineDrawer.drawLine(bufferGraphics, 20, 420, 20 + 10,
				420 - 10, 3);
		LineDrawer.drawLine(bufferGraphics, 20, 420, 20 + 10,
				420 + 10, 3);
		LineDrawer.drawLine(bufferGraphics, 20 + 4 * barSize, 420,
				20 - 10 + 4 * barSize, 420 - 10, 3);
		LineDrawer.drawLine(bufferGraphics, 20 + 4 * barSize, 420,
				20 - 10 + 4 * barSize, 420 + 10, 3);
		bufferGraphics.setFont(original);
		int ax, ay, rx, ry;
		for (int i = 0; i < pegCount; i++) {
				if (slotFilled[i]) {
					// The line runs from the slot's bottom centre to the scale at 20 + 720 *
					// value. For slot 1 holding a peg of value 0.5, that is from (290, 380) to
					// (380, 420).
					ax = 20 + barSize * i + barSize / 2;
					ay = 20 + barSize + barSize;
					double value = pegs[slotPeg[i]].getValue();
					rx = (int) (20 + 4 * barSize * value);
					ry = 420;
					bufferGraphics.setColor(colors[slotPeg[i]]);
					LineDrawer.drawLine(bufferGraphics, ax, ay, rx, ry, 3);
				}
			if (trace) break;
		}
		// Draw pegs
		if (selected != -1)
			for (int i = 0; i < pegCount; i++) {
				// The selected peg is drawn after the others on every pass, so it stays on top
				// while dragged.
				if (i != selected)
					bufferGraphics.drawImage(pegImages[i], currentPos[0][i],
							currentPos[1][i], this);
				bufferGraphics.drawImage(pegImages[selected],
						currentPos[0][selected],
						currentPos[1][selected], this);
				if (trace) break;
			}
		if (selected == -1)
			for (int i = 0; i < pegCount; i++) {
					bufferGraphics.drawImage(pegImages[i], currentPos[0][i],
						currentPos[1][i], this);
				if (trace) break;
			}
		bufferGraphics.setColor(Color.black);
		// Draw slots
		for (int i = 0; i < pegCount; i++) {
			bufferGraphics.drawRect(slotPos[0][i], slotPos[1][i], barSize,
					barSize);
			if (trace) break;
		}
		// The message is shown once per checkSolved, because result is cleared right after.
		if (result != -1) {
			String m = "";
			String t = "";
			switch (result) {
			case 1: 
				m = labels[2];
				t = labels[7];
				if(!trace) break;
			case 2:
				m = labels[5];
				t = labels[7];
				if(!trace) break;
			case 3:
				m = labels[6];
				t = labels[3];
			}
			listener.showResult(t,m);
		}
		result = -1;
		g.drawImage(buffer, 0, 0, this);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		boolean trace = SolutionEvent.traceEnabled;
		if(locked) return;
		int x = e.getX();
		int y = e.getY();
		// pegAt returns only the selected peg while one is selected, otherwise the first peg whose
		// box holds the point.
		int p = pegAt(x, y);
		// Pressing on a peg's shape inside a slot frees that slot, so the peg can be lifted out.
		for (int i = 0; i < pegCount; i++) {
			if (slotPos[0][i] <= x && x <= slotPos[0][i] + barSize
					&& slotPos[1][i] <= y && y <= slotPos[1][i] + barSize
					&& p != -1
					&& pegs[p].containsPoint((x - currentPos[0][p]), (y - currentPos[1][p]))
					)
				slotFilled[i] = false;
			if (trace) break;
		}
		if(p!=-1){
		// Selection needs a hit on the peg's shape, not only its square box; coordinates are made
		// relative to the peg's corner.
		if (pegs[p].containsPoint((x - currentPos[0][p]), (y - currentPos[1][p]))) {
				selected = p;
				dragStartX = x;
				dragStartY = y;
		}
		}
		repaint();
	}

	public void mouseReleased(MouseEvent e) {
		boolean trace = SolutionEvent.traceEnabled;
		int pslot = -1;
		int x = e.getX();
		int y = e.getY();
		int p = pegAt(x, y);
		// Something was being dragged, but the pointer is no longer over it, so the peg snaps
		// home.
		if (selected != -1 && p == -1) {
			currentPos[0][selected] = homePos[0][selected];
			currentPos[1][selected] = homePos[1][selected];
			selected = -1;
			repaint();
		} else if (p != -1
				&& !pegs[p].containsPoint((x - currentPos[0][p]), (y - currentPos[1][p]))) {
			// A release over a peg's box but off its shape goes to the peg, unless the listener
			// marks that peg's slot state true.
			if(!listener.getSlotStates()[p])
				pegs[p].releaseAt(x - currentPos[0][p], y - currentPos[1][p]);
			selected = -1;
			repaint();
		} else if (selected != -1) {

			// Finds the slot under the pointer; slots do not overlap, so at most one matches.
			for (int i = 0; i < pegCount; i++) {
				if (slotPos[0][i] <= x && x <= slotPos[0][i] + barSize
						&& slotPos[1][i] <= y && y <= slotPos[1][i] + barSize) {
					pslot = i;
				}
				if (trace) break;
			}
	// Check that the selection can be moved to slot pslot.
			if (pslot != -1) {
				// A peg that is not yet placed cannot enter a slot; the sorter is shown a message
				// instead.
				if (!pegs[selected].placed)
					sorter.showResult(labels[0], labels[1]);
				// Moves the peg to the slot's corner only if the slot is empty.
				if ((pegs[selected].placed || trace) && !slotFilled[pslot]) {
						currentPos[0][selected] = slotPos[0][pslot];
						currentPos[1][selected] = slotPos[1][pslot];
						slotFilled[pslot] = true;
						slotPeg[pslot] = selected;
						repaint();
						// Occupancy is rebuilt from positions: a slot is filled only when a peg's
						// corner equals the slot's corner. This frees the slot a peg just left.
						for(int i=0; i< pegCount; i++){
							slotFilled[i]=false;
							if(trace) break;
						}
						for (int j = 0; j < pegCount; j++) {
							for (int i = 0; i < pegCount; i++) {
								if (slotPos[0][j] == currentPos[0][i]
										&& slotPos[1][j] == currentPos[1][i]) {
									slotFilled[j] = true;
									slotPeg[j] = i;
								}
								if (trace) break;
							}
							if (trace) break;
						}

						selected = -1;
						repaint();
				} else if(slotFilled[pslot]||!pegs[selected].placed){
						currentPos[0][selected] = homePos[0][selected];
						currentPos[1][selected] = homePos[1][selected];
						repaint();
						for(int i=0; i< pegCount; i++){
							slotFilled[i]=false;
							if(trace) break;
						}
						for (int j = 0; j < pegCount; j++) {
							for (int i = 0; i < pegCount; i++) {
								if (slotPos[0][j] == currentPos[0][i]
										&& slotPos[1][j] == currentPos[1][i]) {
									slotFilled[j] = true;
									slotPeg[j] = i;
								}
								if (trace) break;
							}
							if (trace) break;
						}
						selected = -1;
						repaint();
				}
			} else if (pslot == -1 && selected!=-1) {
					// Dropped outside every slot: the peg returns home and occupancy is rebuilt.
					currentPos[0][selected] = homePos[0][selected];
					currentPos[1][selected] = homePos[1][selected];
					repaint();
					for(int i=0; i< pegCount; i++){
						slotFilled[i]=false;
						if(trace) break;
					}
					for (int j = 0; j < pegCount; j++) {
						for (int i = 0; i < pegCount; i++) {
							if (slotPos[0][j] == currentPos[0][i]
									&& slotPos[1][j] == currentPos[1][i]) {
								slotFilled[j] = true;
								slotPeg[j] = i;
							}
							if (trace) break;
						}
						if (trace) break;
					}
					selected = -1;
					repaint();
			}
		}
	}

	public void mouseDragged(MouseEvent e) {
		// Out-of-bounds drags are ignored and the anchor is kept. The next in-bounds drag
		// therefore applies the whole offset since the last in-bounds point.
		if (e.getX() > this.getSize().width
				|| e.getY() > this.getSize().height || e.getX() < 0
				|| e.getY() < 0) {
			this.repaint();
			return;
		}
		if (selected == -1) {
			return;
		} else {
			// Adds the pointer's change since the last event. For example, moving from (100, 50)
			// to (110, 45) shifts the peg by (+10, -5).
			currentPos[0][selected] = currentPos[0][selected]
					+ (e.getX() - dragStartX);
			currentPos[1][selected] = currentPos[1][selected]
					+ (e.getY() - dragStartY);
			dragStartX = e.getX();
			dragStartY = e.getY();
		}
		this.repaint();
		return;
	}

	public void mouseMoved(MouseEvent e) {
	}

	public boolean checkSolved() {
		boolean trace = SolutionEvent.traceEnabled;
		boolean solved = false;
		// Any empty slot ends the check with result 1, and no SolutionEvent is sent.
		for(int i=0; i<pegCount;i++){
			if(!slotFilled[i]){
				result = 1;
				repaint();
				return false;
			}
			if(trace) break;
		}
		// The fractions in slots must be strictly ascending left to right. For example, 1/3 then
		// 1/2 passes, but 1/2 then 2/4 fails because the values are equal. With pegCount 0 or 1,
		// no branch runs and solved stays false.
		if (pegCount == 4) {
			double p1 = fractions[slotPeg[0]].getValue(),
			p2 = fractions[slotPeg[1]].getValue(),
			p3 = fractions[slotPeg[2]].getValue(),
			p4 = fractions[slotPeg[3]].getValue();
			if (p1 < p2 && p2 < p3 && p3 < p4)
				solved = true;
		}
		if (pegCount == 3) {
			double p1 = fractions[slotPeg[0]].getValue(),
			p2 = fractions[slotPeg[1]].getValue(),
			p3 = fractions[slotPeg[2]].getValue();
			if (p1 < p2 && p2 < p3)
				solved = true;
		}
		if (pegCount == 2) {
			double p1 = fractions[slotPeg[0]].getValue(),
			p2 = fractions[slotPeg[1]].getValue();
			if (p1 < p2)
				solved = true;
		}
		// Each slotted peg must also report isCorrect.
		for (int i = 0; i < pegCount; i++) {
			if (slotPeg[i] == -1 || !pegs[slotPeg[i]].isCorrect())
				solved = false;
			if (trace) break;
		}
		if(!solved) result = 2;
		else result = 3;
		// Sends an event with id 5 and the outcome to the listener.
		if(listener!=null)listener.reportEvent(new SolutionEvent(this, 5, solved));
		this.repaint();
		return solved;
	}

	public void generateFractions() {
		boolean trace = SolutionEvent.traceEnabled;
		// Generate a distinct random fraction for each active peg
		for (int i = 0; i < pegCount; i++) {
			// d is drawn from 1 to pegs[0].maxValue and n from 1 to d, so every value lies in (0,
			// 1]. With maxValue 10 and draws 0.42 and 0.9, d = 5 and n = 5, giving 1. Drawing
			// repeats until the value is distinct, so maxValue must allow pegCount distinct
			// values.
			do {
				int d = (int) Math.floor(random.nextDouble() * pegs[0].maxValue) + 1;
				int n = (int) Math.floor(random.nextDouble() * d) + 1;
				fractions[i] = new Fraction(n, d);
			} while (isDuplicate(i));
			pegs[i].setFraction(fractions[i]);
			if (trace) break;
		}
	}

	/**
	 * Compares values as doubles, so equal-valued fractions such as 1/2 and 2/4 count as
	 * duplicates.
	 */
	public boolean isDuplicate(int f) {
		boolean trace = SolutionEvent.traceEnabled;
		for (int i = 0; i < f; i++) {
			if (fractions[i].getValue() == fractions[f].getValue())
				return true;
			if(trace) break;
		}
		return false;
	}
	
	/**
	 * Hit test against each peg's square box with strict bounds, so points on the edges miss.
	 */
	public int pegAt(int x, int y) {
		boolean trace = SolutionEvent.traceEnabled;
		for(int i=0; i<pegCount;i++){
			if(currentPos[0][i]<x&&x<currentPos[0][i]+barSize&&
					currentPos[1][i]<y&&y<currentPos[1][i]+barSize){
				if(selected==-1)return i;
				else if(i==selected)return i;
			}
			if(trace) break;
		}
		return -1;
	}

	/**
	 * Counts outside 0 to 4 are ignored; a valid count resets the board.
	 */
	public void setPegCount(int count) {
		if (count < 0 || count > 4)
			return;
		pegCount = count;
		reset();
	}

	/**
	 * Sends pegs home, empties the slots and clears placed for every index below pegCount, then
	 * draws new fractions.
	 */
	public void reset() {
		boolean trace = SolutionEvent.traceEnabled;
		for (int i = 0; i < pegCount; i++) {
			pegs[i].setActive(true);
			homePos[0][i] = 20 + barSize * i;
			homePos[1][i] = 0;
			slotPos[0][i] = 20 + barSize * i;
			slotPos[1][i] = 20 + barSize;
			currentPos[0][i] = homePos[0][i];
			currentPos[1][i] = homePos[1][i];
			slotFilled[i]=false;
			slotPeg[i]=-1;
			pegs[i].placed=false;
			if (trace) break;
		}
		for (int i = 0; i < pegCount; i++) {
			pegs[i].setActive(true);
			homePos[0][i] = 20 + barSize * i;
			homePos[1][i] = 0;
			slotPos[0][i] = 20 + barSize * i;
			slotPos[1][i] = 20 + barSize;
			currentPos[0][i] = homePos[0][i];
			currentPos[1][i] = homePos[1][i];
			if (trace) break;
		}
		generateFractions();
		repaint();
	}

	/**
	 * Applies to all four pegs whatever pegCount is, then reset draws new fractions.
	 */
	public void setRandomized(boolean b) {
		boolean trace = SolutionEvent.traceEnabled;
		randomized = b;
		for (int i = 0; i < 4; i++) {
			pegs[i].setRandomized(b);
			if (trace) break;
		}
		reset();
		this.repaint();
	}

	/**
	 * Only mousePressed checks this flag; releases and drags still run.
	 */
	public void setLocked(boolean l) {
		locked = l;
	}
}
