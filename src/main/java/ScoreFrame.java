/*
 * Keeps per-item success and attempt tallies in a resizable AWT window, showing each item as the
 * two counts joined by a fixed text piece plus a rounded percentage. recordSuccess and
 * recordFailure bump the per-item arrays and the running totals, and a second "detail" counter set
 * as well when a name was given. refresh then copies every counter into the ScoreLabel fields that
 * buildLayout created. The constructor must allocate the counter arrays and set labelWidth before
 * calling buildLayout, because the layout methods size their label arrays from itemNames and
 * refresh indexes both by the same item index.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implements ActionListener so the frame can handle its own reset and close buttons.
 */
public class ScoreFrame extends Frame implements ActionListener {

	/**
	 * Delegates to the full constructor with a default size of 200 by 200.
	 */
	public ScoreFrame (String name, String description, String[] itemNames, String title,
			boolean showTotals, Applet parent, ActionListener listener) {
		this(name, description, itemNames, title, showTotals, parent, listener, 200, 200);
	}

   public ScoreFrame (String name, String description, String[] itemNames, String title,
		       boolean showTotals, Applet parent, ActionListener listener, int width, int height) {

   		super();

   		// Read once here; when true, the loops below stop after their first element.
   		boolean singlePass = OffscreenCanvas.singlePass;
   		hasDetail = false;
   		// A non-null name is what switches on the detail counters and their extra rows;
   		// description is used only as a heading in that mode.
   		if(name != null) {
   			hasDetail = true;
   		}
   		this.name = name;
     	this.description = description;
     	windowWidth = width;
     	windowHeight = height;
    	setTitle(title);

    	// Copies the names into a new array, so replacing an element of the caller's array later
    	// does not change this frame's array. In single-pass mode only the first name is copied,
    	// Settings.flag is flipped and the later slots stay null.
    	this.itemNames = new String[itemNames.length];
    	for(int i = 0; i < itemNames.length; i++) {
    		this.itemNames[i] = itemNames[i];
    		if(singlePass) {
    			Settings.flag = !Settings.flag;
    			break;
    		}
    	}

    	this.showTotals = showTotals;

		// Both arrays get one slot per item, and that length is the bound the record methods
		// check; new int arrays are already zero, so the loop below only restates that.
		successCounts = new int[itemNames.length];
		attemptCounts = new int[itemNames.length];
		int counter = 0;
		while(counter < attemptCounts.length) {
			attemptCounts[counter] = 0;
			if(singlePass) {
				break;
			}
			counter++;
		}
		totalSuccess = 0;
		totalAttempts = 0;

		// The detail arrays exist only in detail mode and stay null otherwise, so every later use
		// is guarded by hasDetail.
		if(hasDetail) {
			correctCounts = new int[itemNames.length];
			correctTotals = new int[itemNames.length];
			int count = 0;
			while(count < correctTotals.length) {
				correctTotals[count] = 0;
				if(singlePass) {
					break;
				}
				count++;
			}
	    	totalCorrect = 0;
	    	totalCorrectAttempts  = 0;
		}

    	hasApplet = false;
    	// actionPerformed checks applet against null to decide whether the close button hides the
    	// window.
    	if(parent != null) {
        	hasApplet = true;
        	applet = parent;
        }

        if(listener != null) {
        	this.listener = listener;
        }

    	setResizable(true);
    	// Set before buildLayout because it sizes every name column.
    	labelWidth = 200;
    	buildLayout();

   	    addWindowListener(new CloseHandler(this));
	}

	public void recordSuccess(int index) {
		recordSuccess(index, true);
	}

	/**
	 * Does nothing while recording is disabled or when index is at or past the item count. Only
	 * that upper bound is filtered, so a negative index reaches the array access and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void recordSuccess(int index, boolean updateDisplay) {
		if(!enabled) {
			return;
		}
		if(index >= successCounts.length) {
			return;
		}
		// A success counts as an attempt as well, so successCounts[i] never exceeds
		// attemptCounts[i]. For example, two successes and one failure give 2 and 3.
		successCounts[index]++;
		attemptCounts[index]++;
		totalSuccess++;
		totalAttempts++;
		if(hasDetail) {
			correctCounts[index]++;
			correctTotals[index]++;
			totalCorrect++;
			totalCorrectAttempts++;
		}
		// Callers recording many results can pass false, and the next refresh, such as the one in
		// setVisible, shows them all.
		if(isShowing() && updateDisplay) {
			refresh();
		}
	}

	public void recordFailure(int index) {
		recordFailure(index, true);
	}

	public void recordFailure(int index, boolean updateDisplay) {
		if(!enabled) {
			return;
		}
		if(index >= successCounts.length) {
			return;
		}
		// A failure raises only the attempt side. After two successes and one failure, refresh
		// shows 67.
		attemptCounts[index]++;
		totalAttempts++;
		if(hasDetail) {
			correctTotals[index]++;
			totalCorrectAttempts++;
		}
		if(isShowing() && updateDisplay) {
			refresh();
		}
	}

	/**
	 * Zeroes both counter sets and always redraws, even while hidden; the reset button calls this.
	 */
	public void reset() {

		boolean singlePass = OffscreenCanvas.singlePass;

		int counter = 0;
		while(counter < successCounts.length) {
			successCounts[counter] = 0;
			attemptCounts[counter] = 0;
			if(hasDetail) {
				correctCounts[counter] = 0;
				correctTotals[counter] = 0;
			}
			if(singlePass) {
				break;
			}
			counter++;
		}
		totalSuccess = 0;
		totalAttempts = 0;
		if(hasDetail) {
			totalCorrect = 0;
			totalCorrectAttempts = 0;
		}
		refresh();
	}

	/**
	 * Clears only the detail counters; outside detail mode it prints a message and returns.
	 */
	public void resetDetail() {

		boolean singlePass = OffscreenCanvas.singlePass;

		if(!hasDetail) {
			System.out.println(labels[1]);
			return;
		}
		int counter = 0;
		while(counter < correctCounts.length) {
			correctCounts[counter] = 0;
			correctTotals[counter] = 0;
			if(singlePass) {
				break;
			}
			counter++;
		}
		totalCorrect = 0;
		totalCorrectAttempts = 0;
		refresh();
	}

	/**
	 * Writes each item's counts and percentage, rounding with Math.round: 1 of 3 gives 33.33 and
	 * shows 33, and 2 of 3 gives 66.67 and shows 67. Zero attempts show 0 instead of dividing by
	 * zero.
	 */
	protected void refresh() {

		boolean singlePass = OffscreenCanvas.singlePass;

		int counter = 0;
		while(counter < itemNames.length) {

			countFields[counter].setValue(successCounts[counter] + labels[10] + attemptCounts[counter]);

			int numValue = 0;
			if(attemptCounts[counter] != 0) {
				numValue = (int)Math.round(((double)successCounts[counter] / attemptCounts[counter]) * 100);
				if(singlePass) {
					// In single-pass mode the percentage is forced to 0 and the loop ends after
					// the first item.
					numValue = 0;
				}
			}
			percentFields[counter].setValue(numValue + "");

			if(hasDetail) {
				correctCountFields[counter].setValue(correctCounts[counter] + labels[10] + correctTotals[counter]);
				numValue = 0;
				if(correctTotals[counter] != 0) {
					numValue = (int)Math.round(((double)correctCounts[counter] / correctTotals[counter]) * 100);
					if(singlePass) {
						numValue = 0;
					}
				}
				correctPercentFields[counter].setValue(numValue + "");
			}

			counter++;
			if(singlePass) {
				break;
			}
		}

		// The total labels exist only when there is more than one item and showTotals is set,
		// hence the null checks.
		if(showTotals) {
			if(totalCountField != null) {
				totalCountField.setValue(totalSuccess + labels[10] + totalAttempts);
			}
			if(totalPercentField != null) {
				int numValue = 0;
				if(totalAttempts != 0) {
					numValue = (int)Math.round(((double)totalSuccess / totalAttempts) * 100);
					if(singlePass) {
						numValue = 0;
					}
				}
				totalPercentField.setValue(numValue + "");
			}
			if(hasDetail) {
				if(totalCorrectCountField != null) {
					totalCorrectCountField.setValue(totalCorrect + labels[10] + totalCorrectAttempts);
				}
				if(totalCorrectPercentField != null) {
					int numValue = 0;
					if(totalCorrectAttempts != 0) {
						numValue = (int)Math.round(((double)totalCorrect / totalCorrectAttempts) * 100);
						if(singlePass) {
							numValue = 0;
						}
					}
					totalCorrectPercentField.setValue(numValue + "");
				}
			}
		}
		// validate and pack resize the window to fit the new label text.
		validate();
		pack();
	}


	/**
	 * In detail mode, layoutDetail reallocates nameFields, countFields and percentFields, so
	 * refresh writes the plain counters into the detail-layout labels. Summary rows are added in
	 * detail mode only when singlePass is set.
	 */
	protected void buildLayout() {
		setLayout(new NamedLayout(labels[4]));

    	nameFields = new ScoreLabel[itemNames.length];
    	countFields = new ScoreLabel[itemNames.length];
    	percentFields = new ScoreLabel[itemNames.length];

		int currentRow = 0;

		if(hasDetail) {
			currentRow = layoutDetail(buildDetailRows());
			if(OffscreenCanvas.singlePass) {
				currentRow += buildSummaryRows();
			}
		}
		else {
			currentRow += buildSummaryRows();
		}

		// Both buttons report to this frame, and actionPerformed tells them apart by event source.
		resetButton = new Button(labels[12]);
    	resetButton.addActionListener(this);
   	 	Panel buttonBar = new Panel(new BorderedLayout(labels[4]));
   	 	buttonBar.add(labels[3], resetButton);

		closeButton = new Button(labels[11]);
		closeButton.addActionListener(this);
	   	buttonBar.add(labels[3], closeButton);
   	 	add(labels[3], buttonBar);

   		validate();
   		pack();
	}

	/**
	 * Adds one three-column row per item, then a separator and a total row when there are at least
	 * two items. The returned count adds 2 for the totals, so 3 items with totals return 5. In
	 * single-pass mode the item part counts as 1.
	 */
	protected int buildSummaryRows() {

		boolean singlePass = OffscreenCanvas.singlePass;

		int rowCount = 0;

		// With a single item the total would repeat that item's row, so totals need at least two.
		boolean shouldShowTotal = (itemNames.length > 1 && showTotals);

		Panel entryPanel = new Panel(new TableLayout(itemNames.length, 3));
		int totalRows = 0;
		while(totalRows < itemNames.length) {
			nameFields[totalRows] = new ScoreLabel(itemNames[totalRows], labelWidth, 30, Label.LEFT);
			countFields[totalRows] = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			percentFields[totalRows] = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			entryPanel.add (labels[2], nameFields[totalRows]);
			entryPanel.add(labels[3], countFields[totalRows]);
			entryPanel.add(labels[7], percentFields[totalRows]);

			totalRows++;

			if(singlePass) {
				break;
			}
		}
		add(labels[9], entryPanel);

		if(shouldShowTotal) {
			add(labels[9], new Separator());

			totalRows++;

			totalNameField = new ScoreLabel(labels[13], labelWidth, 30, Label.LEFT);
			totalCountField = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			totalPercentField = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			Panel totalPanel = new Panel(new TableLayout(1, 3));

			totalPanel.add (labels[2], totalNameField);
			totalPanel.add(labels[3], totalCountField);
			totalPanel.add(labels[7], totalPercentField);

			add(labels[9], totalPanel);
			totalRows++;
		}
		rowCount += totalRows;

		return rowCount;
	}

	/**
	 * Adds the name heading, then one four-column row per item that starts with a 20-pixel spacer.
	 * The heading width of 20 + 200 + 101 + 51 = 372 at the default labelWidth matches the width
	 * of an indented row. It returns 2 plus the rows, and the total row counts as one, so 3 items
	 * with totals return 6.
	 */
	protected int buildDetailRows() {

		boolean singlePass = OffscreenCanvas.singlePass;

		int rowCount = 0;
		ScoreLabel nameLabel = new ScoreLabel(name, 20 + labelWidth + 101 + 51, 30, Label.LEFT);
		add(labels[2], nameLabel);

		correctNameFields = new ScoreLabel[itemNames.length];
    	correctCountFields = new ScoreLabel[itemNames.length];
    	correctPercentFields = new ScoreLabel[itemNames.length];

    	Panel subPanel = new Panel(new TableLayout(itemNames.length, 4));
    	int totalRows = 0;
    	while(totalRows < itemNames.length) {
			correctNameFields[totalRows] = new ScoreLabel(itemNames[totalRows], labelWidth, 30, Label.LEFT);
			correctCountFields[totalRows] = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			correctPercentFields[totalRows] = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			ScoreLabel spacer = new ScoreLabel("", 20, 30, Label.RIGHT);
			subPanel.add(labels[2], spacer);
			subPanel.add(labels[2], correctNameFields[totalRows]);
			subPanel.add(labels[3], correctCountFields[totalRows]);
			subPanel.add(labels[7], correctPercentFields[totalRows]);

			totalRows++;

			if(singlePass) {
				break;
			}
		}
		add(labels[9], subPanel);

		boolean shouldShowTotal = (itemNames.length > 1 && showTotals);
		if(shouldShowTotal) {
			add(labels[9], new Separator());

			totalRows++;
			// The width 20 + labelWidth lets the total name span both the spacer column and the
			// name column.
			totalCorrectNameField = new ScoreLabel(labels[8], 20 + labelWidth, 30, Label.LEFT);
			totalCorrectCountField = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			totalCorrectPercentField = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			Panel totalPanel = new Panel(new BorderedLayout(labels[4]));
			totalPanel.add(labels[2], totalCorrectNameField);
			totalPanel.add(labels[3], totalCorrectCountField);
			totalPanel.add(labels[7], totalCorrectPercentField);

			add(labels[9], totalPanel);
		}
		rowCount += 2 + totalRows;
		return rowCount;
	}

	/**
	 * Mirrors buildDetailRows under the description heading, but fills the plain label arrays and
	 * total fields that refresh writes from successCounts and attemptCounts. It adds its rows to
	 * the incoming count, so 6 in with 3 items and totals gives 12.
	 */
	protected int layoutDetail(int rowCount) {

		boolean singlePass = OffscreenCanvas.singlePass;

		ScoreLabel nameLabel = new ScoreLabel(description, 20 + labelWidth + 101 + 51, 30, Label.LEFT);
		add(labels[2], nameLabel);

		nameFields = new ScoreLabel[itemNames.length];
    	countFields = new ScoreLabel[itemNames.length];
    	percentFields = new ScoreLabel[itemNames.length];

    	Panel subPanel = new Panel(new TableLayout(itemNames.length, 4));
    	int totalRows = 0;
    	while(totalRows < itemNames.length) {
			nameFields[totalRows] = new ScoreLabel(itemNames[totalRows], labelWidth, 30, Label.LEFT);
			countFields[totalRows] = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			percentFields[totalRows] = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			ScoreLabel spacer = new ScoreLabel("", 20, 30, Label.RIGHT);
			subPanel.add(labels[2], spacer);
			subPanel.add(labels[2], nameFields[totalRows]);
			subPanel.add(labels[3], countFields[totalRows]);
			subPanel.add(labels[7], percentFields[totalRows]);

			totalRows++;

			if(singlePass) {
				break;
			}
		}
		add(labels[9], subPanel);

		boolean shouldShowTotal = (itemNames.length > 1 && showTotals);
		if(shouldShowTotal) {
			add(labels[9], new Separator());

			totalRows++;
			totalNameField = new ScoreLabel(labels[8], 20 + labelWidth, 30, Label.LEFT);
			totalCountField = new ScoreLabel(labels[5], 101, 30, Label.CENTER);
			totalPercentField = new ScoreLabel(labels[6], 51, 30, Label.CENTER);

			Panel totalPanel = new Panel(new BorderedLayout(labels[4]));
			totalPanel.add(labels[2], totalNameField);
			totalPanel.add(labels[3], totalCountField);
			totalPanel.add(labels[7], totalPercentField);

			add(labels[9], totalPanel);
		}
		rowCount += 2 + totalRows;
		return rowCount;
	}

   	/**
   	 * Reset clears every counter. Close hides the window only when a parent applet was supplied,
   	 * and otherwise does nothing.
   	 */
   	public void actionPerformed(ActionEvent e) {
   		if(e.getSource() == resetButton) {
   			reset();
   		}
   		else if(e.getSource() == closeButton) {
   			if(applet != null) {
	   			setVisible(false);
   			}
   		}
   	}

	/**
	 * A request to show an already visible window first hides it and then shows it again. The
	 * inner call passes false, so it does not recurse any further.
	 */
	public void setVisible(boolean visible) {

		if(visible && (isShowing() || isVisible())) {
			setVisible(false);
		}

		// The bold font is applied once, after the total labels exist. Without a total row
		// fontApplied stays false, and the check repeats on every call.
		if(!fontApplied) {
			if(totalNameField != null) {
	   	 		Font font = new Font(labels[0], Font.BOLD, 12);
	   	 		totalNameField.applyFont(font);
	   	 		totalCountField.applyFont(font);
	   	 		totalPercentField.applyFont(font);
	   	 		if(hasDetail && totalCorrectNameField != null) {
	   	 			totalCorrectNameField.applyFont(font);
	   	 			totalCorrectCountField.applyFont(font);
	   	 			totalCorrectPercentField.applyFont(font);
	   	 		}
	   	 		fontApplied = true;
			}
		}
		super.setVisible(visible);
   		validate();
   		pack();
   		// Makes counts recorded while hidden, or with updateDisplay false, appear.
   		refresh();
	}

	public boolean getEnabled () {
		return enabled;
	}

	/**
	 * When false, both record methods return without counting; reset and resetDetail still clear.
	 */
	public void setRecordingEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}

	protected String name = null;
	protected String description = null;

	protected String[] itemNames;

	/**
	 * Parallel per-item arrays indexed like itemNames.
	 */
	protected int[] successCounts;
	protected int[] attemptCounts;

	/**
	 * Detail counters, null unless a name was given.
	 */
	protected int[] correctCounts;
	protected int[] correctTotals;

	protected int totalSuccess;
	protected int totalAttempts;

	protected int totalCorrect;
	protected int totalCorrectAttempts;

	protected boolean showTotals = true;

	protected ScoreLabel[] nameFields;
	protected ScoreLabel[] countFields;
	protected ScoreLabel[] percentFields;

	protected ScoreLabel[] correctNameFields;
	protected ScoreLabel[] correctCountFields;
	protected ScoreLabel[] correctPercentFields;

	protected ScoreLabel totalNameField;
	protected ScoreLabel totalCountField;
	protected ScoreLabel totalPercentField;

	protected ScoreLabel totalCorrectNameField;
	protected ScoreLabel totalCorrectCountField;
	protected ScoreLabel totalCorrectPercentField;

	protected Button resetButton;
	protected Button closeButton;

	/**
	 * Becomes true once the total labels have the bold font, so setVisible stops reapplying it.
	 */
	protected boolean fontApplied = false;
	protected boolean hasApplet = false;

	public Applet applet;

	protected ActionListener listener;

	int labelWidth = 200;
	int windowWidth = 200;
	int windowHeight = 200;

	/**
	 * Built at class initialization through the same prepare and decode steps as labels.
	 */
	public static final String[] messages;
	static
    {
        messages = new String[] {
            decode(prepare("")), decode(prepare("")), decode(prepare(""))
        };
    }

    boolean hasDetail = false;
    protected boolean enabled = true;
    /**
     * Text table shared by this frame, used both as layout constraints and as display text. For
     * example, labels[10] is the piece placed between the two counts in refresh.
     */
    private static final String[] labels = {
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))
    };

    // single-character entries get an extra XOR before decoding
    private static char[] prepare(String text) {
        // toCharArray returns a new array, so decode can change it in place.
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x46;
        }
        return chars;
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decode(char[] chars) {
        // The key is chosen by pos % 5, so position 7 uses 79. For one-character entries,
        // prepare's 0x46 and decode's 88 at position 0 combine into a single mask of 30. intern
        // makes equal results share one instance.
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        return new String(chars).intern();
    }
}
