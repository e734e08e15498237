/*
 * Checks TableLayout on a 2x3 and a 1x2 table of fixed-size canvases: preferred size, cell bounds
 * and centring.
 */
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;

import org.junit.Test;

public class TableLayoutTest {

    private Canvas cell(int width, int height) {
        Canvas canvas = new Canvas();
        canvas.setPreferredSize(new Dimension(width, height));
        return canvas;
    }

    @Test
    public void placesAGridOfColumnsAndRows() {
        Panel panel = new Panel(new TableLayout(2, 3));
        int[][] sizes = { { 50, 10 }, { 20, 30 }, { 40, 5 }, { 30, 20 }, { 60, 15 }, { 10, 10 } };
        for (int[] size : sizes) {
            // Cells fill row by row, so row 0 holds the first three sizes.
            panel.add("", cell(size[0], size[1]));
        }
        // columns 50, 60, 40 wide, rows 30, 20 high, 2 pixels apart
        assertEquals(new Dimension(154, 52), panel.getPreferredSize());
        panel.setSize(154, 52);
        panel.doLayout();
        // Each component gets its whole cell, so the 50x10 canvas is sized 50x30.
        assertEquals(new Rectangle(0, 0, 50, 30), panel.getComponent(0).getBounds());
        // x is 50+2 and y is 30+2.
        assertEquals(new Rectangle(52, 32, 60, 20), panel.getComponent(4).getBounds());
        assertEquals(new Rectangle(114, 32, 40, 20), panel.getComponent(5).getBounds());
    }

    @Test
    public void moreComponentsThanCellsAddColumns() {
        Panel panel = new Panel(new TableLayout(1, 2));
        for (int i = 0; i < 3; i++) {
            panel.add("", cell(10, 10));
        }
        // Three 10-wide columns and two 2-pixel gaps make 34.
        assertEquals(new Dimension(34, 10), panel.getPreferredSize());
        panel.setSize(100, 10);
        // The 66 spare pixels split into 33 on each side, so column 2 starts at 33+2*(10+2) = 57.
        panel.doLayout();
        // the table is centred in the wider panel
        assertEquals(new Rectangle(57, 0, 10, 10), panel.getComponent(2).getBounds());
    }
}
