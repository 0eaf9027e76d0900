package edu.melsadex.ptgenerator.GUI;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

/**
 * Draws each row mark of a Table's row header as a header cell, like the column headers of the
 * table it is built from.
 */
public class RowHeaderRenderer extends JLabel implements ListCellRenderer<Object> {

    RowHeaderRenderer(JTable table) {
        JTableHeader header = table.getTableHeader();
        // Opaque, so the header background is painted behind the label.
        setOpaque(true);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(CENTER);
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        setText(value == null ? "" : value.toString());
        return this;
    }
}
