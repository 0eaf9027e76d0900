/*
 * Shows a grammar and one or two tables built from it. The window holds a name label, a read-only
 * text pane with the grammar text, a second label, a row with two Table components, and a button
 * that disposes the window. The constructor builds the layout through $$$setupUI$$$ and passes the
 * three strings and the title through MainFormPTG.convertUTF. It then copies data, row heads and
 * column heads from the given Table objects into the embedded ones and calls create on each.
 */
package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class ResultTable extends JFrame {
    private JLabel grammarName;
    private JTextPane grammaAsString;
    private JPanel mainPanel;
    private JLabel tableName;
    private JPanel rowPanel;
    private Table tableLeft;
    private Table tableRight;
    private JButton buttonDone;

    /**
     * tableL is required, because its getters are called in every case. tableR may be null; then
     * the right table is hidden and only the left one is built.
     */
    ResultTable( String nameGram,
                 String nameTable,
                 String grammar,
                 Table tableL,
                 Table tableR)
    {
        $$$setupUI$$$();
        add(mainPanel);

        tableName.setText(MainFormPTG.convertUTF(nameTable));
        grammarName.setText(MainFormPTG.convertUTF(nameGram));
        grammaAsString.setText(MainFormPTG.convertUTF(grammar));
        setTitle(MainFormPTG.convertUTF("Построение таблиц"));
        if(tableR!=null){
            tableRight.setData(tableR.getData());
            tableRight.setHeadRows(tableR.getHeadRows());
            tableRight.setHeadColumns(tableR.getHeadColumns());
            // In both branches, create is called only after the data and both head sets have been
            // copied in.
            tableRight.create();
        }  else {
            tableRight.setVisible(false);
        }
        tableLeft.setHeadRows(tableL.getHeadRows());
        tableLeft.setHeadColumns(tableL.getHeadColumns());
        tableLeft.setData(tableL.getData());
        tableLeft.create();

        buttonDone.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ResultTable.this.dispose();
            }
        });
    }

    // Построение интерфейса формы.
    private void $$$setupUI$$$() {
        JPanel panel = new JPanel();
        mainPanel = panel;
        panel.setLayout(new GridLayoutManager(5, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        JTextPane pane = new JTextPane();
        grammaAsString = pane;
        pane.setEditable(false);
        // The pane spans both columns, has a preferred size of 150 by 50 and can grow in both
        // directions.
        panel.add(pane, new GridConstraints(1, 0, 1, 2, 0, 3, 6, 6, null, new Dimension(150, 50), null));
        JPanel tablesPanel = new JPanel();
        rowPanel = tablesPanel;
        tablesPanel.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel.add(tablesPanel, new GridConstraints(3, 0, 1, 2, 0, 3, 7, 7, null, null, null));
        Table left = new Table();
        tableLeft = left;
        // Each Table supplies its own root panel through $$$getRootComponent$$$, placed in one of
        // the two columns of the single-row tablesPanel.
        tablesPanel.add(left.$$$getRootComponent$$$(), new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null));
        Table right = new Table();
        tableRight = right;
        tablesPanel.add(right.$$$getRootComponent$$$(), new GridConstraints(0, 1, 1, 1, 0, 3, 3, 3, null, null, null));
        JButton button = new JButton();
        buttonDone = button;
        button.setText("\u0413\u043e\u0442\u043e\u0432\u043e");
        panel.add(button, new GridConstraints(4, 1, 1, 1, 0, 1, 3, 0, null, null, null));
        // This growing spacer in column 0 keeps the button at the right end of the last row.
        panel.add(new Spacer(), new GridConstraints(4, 0, 1, 1, 0, 1, 6, 1, null, null, null));
        JLabel nameLabel = new JLabel();
        grammarName = nameLabel;
        nameLabel.setText("Label");
        panel.add(nameLabel, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JLabel tableLabel = new JLabel();
        tableName = tableLabel;
        tableLabel.setText("Label");
        panel.add(tableLabel, new GridConstraints(2, 0, 1, 1, 8, 0, 0, 0, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
