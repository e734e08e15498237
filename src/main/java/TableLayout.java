/*
 * Arranges a container's children on a grid, filling cells row by row in the container's child
 * order. Each column is as wide as its widest child and each row as tall as its tallest.
 * preferredLayoutSize works out the grid shape and refills the columnWidths and rowHeights arrays.
 * layoutContainer calls it, lets distributeExtraSpace enlarge those arrays when stretch is on,
 * positions the grid by the alignment string, then places each child by the constraint recorded
 * through addLayoutComponent. The static NamedLayout.mode and Settings.active are read and updated
 * here as shared state; with mode zero each selection chain stops at its first match and every
 * loop runs to completion.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class TableLayout implements LayoutManager {
    /**
     * The requested grid shape. Zero in one of them means that dimension is derived from the
     * component count, and the constructor never lets both be zero.
     */
    private int rows;
    private int cols;
    private int hgap;
    private int vgap;
    /**
     * The grid shape actually used, recomputed by every preferredLayoutSize call from rows, cols
     * and the current child count.
     */
    private int actualRows;
    private int actualCols;
    /**
     * Per-column widths and per-row heights. They are reallocated by each preferredLayoutSize call
     * and then enlarged in place by distributeExtraSpace, and layoutContainer reads them after
     * both steps.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    /**
     * Parallel vectors: the constraint at index i belongs to the component at index i, so every
     * add and removal must touch both.
     */
    private Vector components;
    private Vector constraints;
    /**
     * Decides where the whole grid sits when it is smaller than the container. It is compared
     * against entries of strings in layoutContainer, and a value matching none of them centers the
     * grid.
     */
    private String alignment;
    /**
     * When true, spare container space is spread over the columns and rows so the grid fills the
     * container.
     */
    private boolean stretch = false;

    /**
     * Uses 2-pixel gaps, no stretching and the alignment held at strings[14].
     */
    public TableLayout(int rows,int cols) {
        this(rows,cols,2,2,false,strings[14]);
    }

    public TableLayout(int rows,int cols,int hgap,int vgap,boolean stretch,String alignment) {
        // Both zero would leave nothing to divide the component count by, so a single row is
        // forced and the columns are then derived from the count.
        if ((rows == 0) && (cols == 0)) {
            rows = 1;
        }
        this.rows = rows;
        this.cols = cols;
        this.hgap = hgap;
        this.vgap = vgap;
        this.stretch = stretch;
        this.alignment = alignment;
        components = new Vector();
        constraints = new Vector();
    }

    /**
     * A null constraint becomes strings[7], which fills the whole cell. Adding the same component
     * twice appends a second pair, but lookups by indexOf only ever find the first.
     */
    public void addLayoutComponent(String constraint,Component component) {
        if (constraint == null) {
            constraint = strings[7];
        }
        components.addElement(component);
        constraints.addElement(constraint);
    }

    /**
     * Works out the grid shape and records each column's widest and each row's tallest child
     * preferred size. It returns their sums plus the gaps and insets.
     */
    public Dimension preferredLayoutSize(Container container) {
        int mode;
        Insets insets;
        int componentCount;
        int x;
        int y;
        int index;
        int width;
        int height;
        int i;
        // while the shared mode is nonzero, the branches below fall through and the loops stop after one step
        mode = NamedLayout.mode;
        insets = container.getInsets();
        componentCount = container.getComponentCount();
        index = 0;
        grid: {
            // With zero rows the column count is fixed and the rows grow to fit; for example, 7
            // children in 3 columns give ceil(7/3) = 3 rows.
            if (rows == 0) {
                actualRows = (int)Math.ceil((double)componentCount/cols);
                actualCols = cols;
                if (mode == 0) break grid;
                // The shared Settings.active flag is flipped on each call that takes this branch,
                // and layoutContainer reads that flag at its end.
                Settings.active = !Settings.active;
            }
            // With zero columns the row count is fixed and the columns grow; for example, 5
            // children in 2 rows give 3 columns.
            if (cols == 0) {
                actualCols = (int)Math.ceil((double)componentCount/rows);
                actualRows = rows;
                if (mode == 0) break grid;
            }
            // When both counts are set but too small for the children, the row count is kept and
            // columns are added: rows 2, cols 2 and 5 children give 3 columns. Otherwise the
            // requested shape is used even if some cells stay empty.
            if (((rows*cols) < componentCount)) {
                actualCols = (int)Math.ceil((double)componentCount/rows);
                actualRows = rows;
                if (mode != 0) {
                    actualCols = cols;
                    actualRows = rows;
                }
            }
            else {
                actualCols = cols;
                actualRows = rows;
            }
        }
        // The arrays are fresh and zeroed on each call, so sizes from earlier layouts or earlier
        // stretching never carry over.
        columnWidths = new int[actualCols];
        i = 0;
        while ( i<actualCols ) {
            columnWidths[i] = 0;
            ++i;
        }
        rowHeights = new int[actualRows];
        i = 0;
        while ( i<actualRows ) {
            rowHeights[i] = 0;
            ++i;
        }
        y = 0;
        while ( y<actualRows ) {
            x = 0;
            while ( x<actualCols ) {
                // Cells are filled row-major with index = y*actualCols + x; with 3 columns, the
                // cell at row 1, column 2 holds child 5.
                index = (y*actualCols)+x;
                // The first missing child ends the scan, and the outer loop's matching check stops
                // the rows too, so trailing empty cells keep size zero.
                if ((index >= componentCount) && (mode == 0)) break;
                Dimension size = container.getComponent((y*actualCols)+x).getPreferredSize();
                // Each column keeps its widest child and each row its tallest; widths 40 and 60 in
                // one column give 60.
                if ((columnWidths[x] < size.width)) {
                    columnWidths[x] = size.width;
                }
                if ((rowHeights[y] < size.height)) {
                    rowHeights[y] = size.height;
                }
                ++x;
                if (mode != 0) break;
            }
            if ((index >= componentCount) && (mode == 0)) break;
            ++y;
            if (mode != 0) break;
        }
        width = 0;
        i = 0;
        while ( i<actualCols ) {
            width = width+columnWidths[i];
            ++i;
            if (mode != 0) break;
        }
        height = 0;
        i = 0;
        while ( i<actualRows ) {
            height = height+rowHeights[i];
            ++i;
            if (mode != 0) break;
        }
        // Gaps sit only between cells, hence the count minus one: columns of 60 and 40 with hgap 2
        // and zero insets give a width of 102.
        return new Dimension(insets.left+insets.right+width+((actualCols-1)*hgap),insets.top+insets.bottom+height+((actualRows-1)*vgap));
    }

    /**
     * Sizes the grid, stretches it if requested, chooses its origin from the alignment, then sets
     * the bounds of every child cell by cell.
     */
    public void layoutContainer(Container container) {
        int mode;
        Insets insets;
        int left;
        int top;
        int componentCount;
        int x;
        int y;
        Dimension dimension;
        int containerWidth;
        int containerHeight;
        Dimension preferredSize;
        int preferredWidth;
        int preferredHeight;
        int layoutWidth;
        int layoutHeight;
        int layoutLeft;
        int layoutTop;
        int row;
        int cellIndex;
        int col;
        int cellWidth;
        int cellHeight;
        Component component;
        Dimension componentSize;
        int index;
        String componentConstraint;
        mode = NamedLayout.mode;
        insets = container.getInsets();
        left = insets.left;
        top = insets.top;
        componentCount = container.getComponentCount();
        cellIndex = 0;
        dimension = container.getSize();
        // This is the space inside the insets; the preferred sizes are reduced the same way below
        // so both are compared on equal terms.
        containerWidth = dimension.width-insets.left-insets.right;
        containerHeight = dimension.height-insets.top-insets.bottom;
        // This call must come before distributeExtraSpace and the placement loop, since it
        // rebuilds actualRows, actualCols and the size arrays they use.
        preferredSize = preferredLayoutSize(container);
        preferredWidth = preferredSize.width-insets.left-insets.right;
        preferredHeight = preferredSize.height-insets.top-insets.bottom;
        // Adds any surplus to the size arrays in place; with stretch off it leaves them unchanged.
        distributeExtraSpace(container,preferredSize);
        // A grid larger than the container keeps its preferred size and overflows; only a smaller
        // grid may stretch to the available width.
        if ((preferredWidth > containerWidth)) {
            layoutWidth = preferredWidth;
        }
        else if (stretch) {
            layoutWidth = containerWidth;
            if (mode != 0) {
                layoutWidth = preferredWidth;
            }
        }
        else {
            layoutWidth = preferredWidth;
        }
        if ((preferredHeight > containerHeight)) {
            layoutHeight = preferredHeight;
        }
        else if (stretch) {
            layoutHeight = containerHeight;
            if (mode != 0) {
                layoutHeight = preferredHeight;
            }
        }
        else {
            layoutHeight = preferredHeight;
        }
        // Each alignment string picks one horizontal and one vertical rule: the near inset,
        // centered (inset plus half the leftover), or the far edge. With containerWidth 200,
        // layoutWidth 120 and a left inset of 5, centering gives layoutLeft 5 + 40 = 45.
        origin: {
            if (alignment.equals(strings[11])) {
                layoutLeft = insets.left+((containerWidth-layoutWidth)/2);
                layoutTop = insets.top;
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[12])) {
                layoutLeft = insets.left+((containerWidth-layoutWidth)/2);
                layoutTop = containerHeight-layoutHeight-insets.bottom;
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[10])) {
                layoutLeft = containerWidth-layoutWidth-insets.right;
                layoutTop = insets.top+((containerHeight-layoutHeight)/2);
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[6])) {
                layoutLeft = insets.left;
                layoutTop = insets.top+((containerHeight-layoutHeight)/2);
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[2])) {
                layoutLeft = containerWidth-layoutWidth-insets.right;
                layoutTop = insets.top;
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[13])) {
                layoutLeft = insets.left;
                layoutTop = insets.top;
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[3])) {
                layoutLeft = containerWidth-layoutWidth-insets.right;
                layoutTop = containerHeight-layoutHeight-insets.bottom;
                if (mode == 0) break origin;
            }
            if (alignment.equals(strings[9])) {
                layoutLeft = insets.left;
                layoutTop = containerHeight-layoutHeight-insets.bottom;
                if (mode != 0) {
                    layoutLeft = insets.left+((containerWidth-layoutWidth)/2);
                    layoutTop = insets.top+((containerHeight-layoutHeight)/2);
                }
            }
            else {
                // An alignment matching none of the listed strings centers the grid both ways.
                layoutLeft = insets.left+((containerWidth-layoutWidth)/2);
                layoutTop = insets.top+((containerHeight-layoutHeight)/2);
            }
        }
        y = layoutTop;
        row = 0;
        // Rows advance by their height plus vgap and columns by their width plus hgap, matching
        // the sums used in preferredLayoutSize.
        while ( row<actualRows ) {
            x = layoutLeft;
            cellHeight = rowHeights[row];
            col = 0;
            while ( col<actualCols ) {
                cellWidth = columnWidths[col];
                cellIndex = (row*actualCols)+col;
                if ((cellIndex >= componentCount) && (mode == 0)) break;
                // Children are taken in container order, not in the order of the components
                // vector.
                component = container.getComponent((row*actualCols)+col);
                componentSize = component.getPreferredSize();
                // A component never passed through addLayoutComponent has no entry here and falls
                // back to strings[7], which fills the cell.
                index = components.indexOf(component);
                if (index != -1) {
                    componentConstraint = (String)constraints.elementAt(index);
                    if (mode != 0) {
                        componentConstraint = strings[7];
                    }
                }
                else {
                    componentConstraint = strings[7];
                }
                // Each constraint either pins the child's preferred size to a side, corner or
                // center of the cell, or stretches one or both dimensions to the cell. For a cell
                // of 80x30 at (10,5) and a preferred size of 50x20, the strings[14] rule yields
                // bounds (25,10,50,20).
                placement: {
                    if (componentConstraint.equals(strings[7])) {
                        // The strings[7] rule fills the whole cell and is also the default.
                        component.setBounds(x,y,cellWidth,cellHeight);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[14])) {
                        component.setBounds(x+((cellWidth-componentSize.width)/2),y+((cellHeight-componentSize.height)/2),componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[11])) {
                        component.setBounds(x+((cellWidth-componentSize.width)/2),y,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[12])) {
                        component.setBounds(x+((cellWidth-componentSize.width)/2),y+cellHeight-componentSize.height,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[10])) {
                        component.setBounds(x+cellWidth-componentSize.width,y+((cellHeight-componentSize.height)/2),componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[6])) {
                        component.setBounds(x,y+((cellHeight-componentSize.height)/2),componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[2])) {
                        component.setBounds(x+cellWidth-componentSize.width,y,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[13])) {
                        component.setBounds(x,y,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[3])) {
                        component.setBounds(x+cellWidth-componentSize.width,y+cellHeight-componentSize.height,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[9])) {
                        component.setBounds(x,y+cellHeight-componentSize.height,componentSize.width,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[5])) {
                        // This rule and the next two stretch the width to the cell and keep the
                        // preferred height, at the top, bottom or middle.
                        component.setBounds(x,y,cellWidth,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[8])) {
                        component.setBounds(x,y+cellHeight-componentSize.height,cellWidth,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[1])) {
                        component.setBounds(x,y+((cellHeight-componentSize.height)/2),cellWidth,componentSize.height);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[4])) {
                        // This rule and the next stretch the height to the cell and keep the
                        // preferred width. A constraint matching no rule lands in the final
                        // branch: centered horizontally at full cell height.
                        component.setBounds(x+cellWidth-componentSize.width,y,componentSize.width,cellHeight);
                        if (mode == 0) break placement;
                    }
                    if (componentConstraint.equals(strings[0])) {
                        component.setBounds(x,y,componentSize.width,cellHeight);
                        if (mode != 0) {
                            component.setBounds(x+((cellWidth-componentSize.width)/2),y,componentSize.width,cellHeight);
                        }
                    }
                    else {
                        component.setBounds(x+((cellWidth-componentSize.width)/2),y,componentSize.width,cellHeight);
                    }
                }
                x = x+(cellWidth+hgap);
                ++col;
                if (mode != 0) break;
            }
            y = y+(cellHeight+vgap);
            // cellIndex still holds the last cell checked, so a row that ran out of children ends
            // the layout after it.
            if ((cellIndex >= componentCount) && (mode == 0)) break;
            ++row;
            if (mode != 0) break;
        }
        // When the shared Settings.active flag is set, the shared mode is incremented and stored
        // back, which changes how later calls on any instance branch.
        if (Settings.active) {
            ++mode;
            NamedLayout.mode = mode;
        }
    }

    /**
     * Hands the container's spare pixels to columns and rows one at a time. When stretch is on,
     * this makes the grid's total size equal the available size.
     */
    private void distributeExtraSpace(Container container,Dimension preferredSize) {
        int mode = NamedLayout.mode;
        Insets insets = container.getInsets();
        int containerWidth = container.getSize().width-insets.left-insets.right;
        int containerHeight = container.getSize().height-insets.top-insets.bottom;
        int preferredWidth = preferredSize.width-insets.left-insets.right;
        int preferredHeight = preferredSize.height-insets.top-insets.bottom;
        // Gaps are removed from both sides, so the surplus equals containerWidth minus
        // preferredWidth; 220 available and 200 preferred leave 20 pixels to share.
        int width = containerWidth-((actualCols-1)*hgap);
        int height = containerHeight-((actualRows-1)*vgap);
        int widthRequired = preferredWidth-((actualCols-1)*hgap);
        int heightRequired = preferredHeight-((actualRows-1)*vgap);
        // Without stretch, the arrays keep their preferred sizes.
        if (!stretch) {
            return;
        }
        if ((width > widthRequired)) {
            int extraWidth = width-widthRequired;
            // without columns there is nothing to widen
            while ( extraWidth>0 && actualCols>0 ) {
                int i = 0;
                // Pixels go round robin from column 0: 5 extra pixels over 3 columns give +2, +2,
                // +1, so the earlier columns get the remainder.
                while ( i<actualCols ) {
                    ++columnWidths[i];
                    --extraWidth;
                    if (!(extraWidth > 0) && (mode == 0)) break;
                    ++i;
                    if (mode != 0) break;
                }
                if (mode != 0) break;
            }
        }
        if ((height > heightRequired)) {
            int extraHeight = height-heightRequired;
            // without rows there is nothing to heighten
            while ( extraHeight>0 && actualRows>0 ) {
                int i = 0;
                // Rows use the same round robin; 4 extra pixels over 3 rows give +2, +1, +1.
                while ( i<actualRows ) {
                    ++rowHeights[i];
                    --extraHeight;
                    if (!(extraHeight > 0) && (mode == 0)) break;
                    ++i;
                    if (mode != 0) break;
                }
                if (mode != 0) break;
            }
        }
    }

    /**
     * The minimum and preferred sizes are the same, so this manager reports no smaller size it can
     * shrink to. Calling this method also rebuilds the size arrays.
     */
    public Dimension minimumLayoutSize(Container container) {
        return preferredLayoutSize(container);
    }

    /**
     * Drops the first matching pair from both vectors together; a component that was never added
     * is ignored.
     */
    public void removeLayoutComponent(Component component) {
        int index = components.indexOf(component);
        if (index != -1) {
            components.removeElementAt(index);
            constraints.removeElementAt(index);
        }
    }

    /**
     * Fifteen names compared with equals for alignments and constraints throughout the class,
     * filled once by the static block below.
     */
    private static final String[] strings;

    static {
        // Each entry is built the same way. Every character of a char array is XORed with a key
        // chosen by its position modulo 5, then the result is interned.
        String string[] = new String[15];
        int n2 = 0;
        int n3 = "" .toCharArray().length;
        char[] charArray = "" .toCharArray();
        while ( n3>n2 ) {
            int n4 = 0;
            switch (n2%5) {
                case 0: {
                    n4 = 84;
                    break;
                }
                case 1: {
                    n4 = 16;
                    break;
                }
                case 2: {
                    n4 = 113;
                    break;
                }
                case 3: {
                    n4 = 30;
                    break;
                }
                default: {
                    n4 = 28;
                }
            }
            charArray[n2] = (char)(charArray[n2]^n4);
            ++n2;
        }
        string[0] = new String(charArray).intern();
        // The same procedure repeats for each remaining index up to 14, and the finished array is
        // then published as strings.
        int n5 = 0;
        int n6 = "" .toCharArray().length;
        char[] charArray2 = "" .toCharArray();
        while ( n6>n5 ) {
            int n7 = 0;
            switch (n5%5) {
                case 0: {
                    n7 = 84;
                    break;
                }
                case 1: {
                    n7 = 16;
                    break;
                }
                case 2: {
                    n7 = 113;
                    break;
                }
                case 3: {
                    n7 = 30;
                    break;
                }
                default: {
                    n7 = 28;
                }
            }
            charArray2[n5] = (char)(charArray2[n5]^n7);
            ++n5;
        }
        string[1] = new String(charArray2).intern();
        int n8 = 0;
        int n9 = "" .toCharArray().length;
        char[] charArray3 = "" .toCharArray();
        while ( n9>n8 ) {
            int n10 = 0;
            switch (n8%5) {
                case 0: {
                    n10 = 84;
                    break;
                }
                case 1: {
                    n10 = 16;
                    break;
                }
                case 2: {
                    n10 = 113;
                    break;
                }
                case 3: {
                    n10 = 30;
                    break;
                }
                default: {
                    n10 = 28;
                }
            }
            charArray3[n8] = (char)(charArray3[n8]^n10);
            ++n8;
        }
        string[2] = new String(charArray3).intern();
        int n11 = 0;
        int n12 = "" .toCharArray().length;
        char[] charArray4 = "" .toCharArray();
        while ( n12>n11 ) {
            int n13 = 0;
            switch (n11%5) {
                case 0: {
                    n13 = 84;
                    break;
                }
                case 1: {
                    n13 = 16;
                    break;
                }
                case 2: {
                    n13 = 113;
                    break;
                }
                case 3: {
                    n13 = 30;
                    break;
                }
                default: {
                    n13 = 28;
                }
            }
            charArray4[n11] = (char)(charArray4[n11]^n13);
            ++n11;
        }
        string[3] = new String(charArray4).intern();
        int n14 = 0;
        int n15 = "" .toCharArray().length;
        char[] charArray5 = "" .toCharArray();
        while ( n15>n14 ) {
            int n16 = 0;
            switch (n14%5) {
                case 0: {
                    n16 = 84;
                    break;
                }
                case 1: {
                    n16 = 16;
                    break;
                }
                case 2: {
                    n16 = 113;
                    break;
                }
                case 3: {
                    n16 = 30;
                    break;
                }
                default: {
                    n16 = 28;
                }
            }
            charArray5[n14] = (char)(charArray5[n14]^n16);
            ++n14;
        }
        string[4] = new String(charArray5).intern();
        int n17 = 0;
        int n18 = "" .toCharArray().length;
        char[] charArray6 = "" .toCharArray();
        while ( n18>n17 ) {
            int n19 = 0;
            switch (n17%5) {
                case 0: {
                    n19 = 84;
                    break;
                }
                case 1: {
                    n19 = 16;
                    break;
                }
                case 2: {
                    n19 = 113;
                    break;
                }
                case 3: {
                    n19 = 30;
                    break;
                }
                default: {
                    n19 = 28;
                }
            }
            charArray6[n17] = (char)(charArray6[n17]^n19);
            ++n17;
        }
        string[5] = new String(charArray6).intern();
        int n20 = 0;
        int n21 = "" .toCharArray().length;
        char[] charArray7 = "" .toCharArray();
        while ( n21>n20 ) {
            int n22 = 0;
            switch (n20%5) {
                case 0: {
                    n22 = 84;
                    break;
                }
                case 1: {
                    n22 = 16;
                    break;
                }
                case 2: {
                    n22 = 113;
                    break;
                }
                case 3: {
                    n22 = 30;
                    break;
                }
                default: {
                    n22 = 28;
                }
            }
            charArray7[n20] = (char)(charArray7[n20]^n22);
            ++n20;
        }
        string[6] = new String(charArray7).intern();
        int n23 = 0;
        int n24 = "" .toCharArray().length;
        char[] charArray8 = "" .toCharArray();
        while ( n24>n23 ) {
            int n25 = 0;
            switch (n23%5) {
                case 0: {
                    n25 = 84;
                    break;
                }
                case 1: {
                    n25 = 16;
                    break;
                }
                case 2: {
                    n25 = 113;
                    break;
                }
                case 3: {
                    n25 = 30;
                    break;
                }
                default: {
                    n25 = 28;
                }
            }
            charArray8[n23] = (char)(charArray8[n23]^n25);
            ++n23;
        }
        string[7] = new String(charArray8).intern();
        int n26 = 0;
        int n27 = "" .toCharArray().length;
        char[] charArray9 = "" .toCharArray();
        while ( n27>n26 ) {
            int n28 = 0;
            switch (n26%5) {
                case 0: {
                    n28 = 84;
                    break;
                }
                case 1: {
                    n28 = 16;
                    break;
                }
                case 2: {
                    n28 = 113;
                    break;
                }
                case 3: {
                    n28 = 30;
                    break;
                }
                default: {
                    n28 = 28;
                }
            }
            charArray9[n26] = (char)(charArray9[n26]^n28);
            ++n26;
        }
        string[8] = new String(charArray9).intern();
        int n29 = 0;
        int n30 = "" .toCharArray().length;
        char[] charArray10 = "" .toCharArray();
        while ( n30>n29 ) {
            int n31 = 0;
            switch (n29%5) {
                case 0: {
                    n31 = 84;
                    break;
                }
                case 1: {
                    n31 = 16;
                    break;
                }
                case 2: {
                    n31 = 113;
                    break;
                }
                case 3: {
                    n31 = 30;
                    break;
                }
                default: {
                    n31 = 28;
                }
            }
            charArray10[n29] = (char)(charArray10[n29]^n31);
            ++n29;
        }
        string[9] = new String(charArray10).intern();
        int n32 = 0;
        int n33 = "" .toCharArray().length;
        char[] charArray11 = "" .toCharArray();
        while ( n33>n32 ) {
            int n34 = 0;
            switch (n32%5) {
                case 0: {
                    n34 = 84;
                    break;
                }
                case 1: {
                    n34 = 16;
                    break;
                }
                case 2: {
                    n34 = 113;
                    break;
                }
                case 3: {
                    n34 = 30;
                    break;
                }
                default: {
                    n34 = 28;
                }
            }
            charArray11[n32] = (char)(charArray11[n32]^n34);
            ++n32;
        }
        string[10] = new String(charArray11).intern();
        int n35 = 0;
        int n36 = "" .toCharArray().length;
        char[] charArray12 = "" .toCharArray();
        while ( n36>n35 ) {
            int n37 = 0;
            switch (n35%5) {
                case 0: {
                    n37 = 84;
                    break;
                }
                case 1: {
                    n37 = 16;
                    break;
                }
                case 2: {
                    n37 = 113;
                    break;
                }
                case 3: {
                    n37 = 30;
                    break;
                }
                default: {
                    n37 = 28;
                }
            }
            charArray12[n35] = (char)(charArray12[n35]^n37);
            ++n35;
        }
        string[11] = new String(charArray12).intern();
        int n38 = 0;
        int n39 = "" .toCharArray().length;
        char[] charArray13 = "" .toCharArray();
        while ( n39>n38 ) {
            int n40 = 0;
            switch (n38%5) {
                case 0: {
                    n40 = 84;
                    break;
                }
                case 1: {
                    n40 = 16;
                    break;
                }
                case 2: {
                    n40 = 113;
                    break;
                }
                case 3: {
                    n40 = 30;
                    break;
                }
                default: {
                    n40 = 28;
                }
            }
            charArray13[n38] = (char)(charArray13[n38]^n40);
            ++n38;
        }
        string[12] = new String(charArray13).intern();
        int n41 = 0;
        int n42 = "" .toCharArray().length;
        char[] charArray14 = "" .toCharArray();
        while ( n42>n41 ) {
            int n43 = 0;
            switch (n41%5) {
                case 0: {
                    n43 = 84;
                    break;
                }
                case 1: {
                    n43 = 16;
                    break;
                }
                case 2: {
                    n43 = 113;
                    break;
                }
                case 3: {
                    n43 = 30;
                    break;
                }
                default: {
                    n43 = 28;
                }
            }
            charArray14[n41] = (char)(charArray14[n41]^n43);
            ++n41;
        }
        string[13] = new String(charArray14).intern();
        int n44 = 0;
        int n45 = "" .toCharArray().length;
        char[] charArray15 = "" .toCharArray();
        while ( n45>n44 ) {
            int n46 = 0;
            switch (n44%5) {
                case 0: {
                    n46 = 84;
                    break;
                }
                case 1: {
                    n46 = 16;
                    break;
                }
                case 2: {
                    n46 = 113;
                    break;
                }
                case 3: {
                    n46 = 30;
                    break;
                }
                default: {
                    n46 = 28;
                }
            }
            charArray15[n44] = (char)(charArray15[n44]^n46);
            ++n44;
        }
        string[14] = new String(charArray15).intern();
        strings = string;
    }
}
