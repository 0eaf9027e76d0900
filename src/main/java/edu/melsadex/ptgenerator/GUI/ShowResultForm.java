/*
 * Shows a result in a window: an optional grammar text on top, a title, and one or two read-only
 * text panes side by side in a scroll pane, with a button that closes the window. The constructor
 * first builds the component tree with $$$setupUI$$$, then fills the label and panes with text
 * passed through MainFormPTG.convertUTF, hides the panes whose argument is null, and packs the
 * frame. A File menu lets the user write the shown texts to a chosen file.
 */
package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class ShowResultForm extends JFrame {
    private JPanel panel1;
    private JTextPane textPaneRight;
    private JTextPane textPaneLeft;
    private JLabel titleLabel;
    private JTextPane textPaneForGrammar;
    private JButton jButtonOk;

    /**
     * gramm and dataRight may be null, which hides their pane, while name and dataLeft are passed
     * on without a null check. $$$setupUI$$$ must run first because every component field is null
     * until it creates them.
     */
    ShowResultForm(String name, String gramm, String dataLeft, String dataRight) {
        $$$setupUI$$$();
        add(panel1);
        titleLabel.setText(MainFormPTG.convertUTF(name));
        textPaneLeft.setText(MainFormPTG.convertUTF(dataLeft));
        createMenu();
        if (dataRight == null){
            textPaneRight.setVisible(false);
        }
        else {
            textPaneRight.setText(MainFormPTG.convertUTF(dataRight));
        }
        if (gramm == null){
            textPaneForGrammar.setVisible(false);
        }
        else {
            textPaneForGrammar.setText(MainFormPTG.convertUTF(gramm));
        }
        // pack runs after all text and visibility changes so the window is sized for the final
        // content.
        pack();
        jButtonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // dispose releases this frame only, so other windows of the program stay open.
                dispose();
            }
        });
    }

    /**
     * Builds a menu bar with one menu holding one save item and installs it on this frame. The
     * constructor calls it after $$$setupUI$$$, so the panes it reads on save already exist.
     */
    private void createMenu() {
        JMenuBar menu = new JMenuBar();
        JMenu file = new JMenu(MainFormPTG.convertUTF("Файл"));
        JMenuItem save = new JMenuItem(MainFormPTG.convertUTF("Сохранить как"));

        menu.add(file);
        file.add(save);

        setJMenuBar(menu);

        save.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFileChooser fileopen = new JFileChooser();
                // With a null parent the dialog is not tied to this frame. Any result other than
                // approval, such as cancel or an error, leaves the handler without writing.
                int ret = fileopen.showDialog(null, MainFormPTG.convertUTF("Сохранить как"));
                if (ret == JFileChooser.APPROVE_OPTION) {
                    File file = fileopen.getSelectedFile();
                    FileWriter wrt = null;
                    try {
                        // FileWriter creates the file or truncates an existing one, using the
                        // platform default charset. If opening fails there is no writer to use, so
                        // the handler shows an error and returns.
                        wrt = new FileWriter(file);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        MainFormPTG.createExceptionDialog("Ошибка сохранения.");
                        return;
                    }
                    try {
                        // Written in display order (grammar, left, right), with a line break
                        // after the grammar, whose text does not end with one. A hidden pane
                        // still writes its text, which is empty if it was never set.
                        wrt.write(textPaneForGrammar.getText() + "\n");
                        wrt.write(textPaneLeft.getText());
                        wrt.write(textPaneRight.getText());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        MainFormPTG.createExceptionDialog("Ошибка сохранения.");
                    }
                    // Flush and close each have their own try, so a failed write still leads to an
                    // attempt to close the file. A failure on close is only printed, with no
                    // dialog.
                    try {
                        wrt.flush();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        MainFormPTG.createExceptionDialog("Ошибка сохранения.");
                    }
                    try {
                        wrt.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Method generated by IntelliJ IDEA GUI Designer
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        // Sets up a four-row, two-column grid. Row 0 holds the grammar pane across both columns,
        // row 1 the title, row 2 the scroll pane across both columns, and row 3 a spacer before
        // the button. Inside the scroll pane, panel2 puts the left and right panes in row 1,
        // columns 0 and 1. Spacers take row 0 and column 2.
        panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(4, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        final JScrollPane scrollPane1 = new JScrollPane();
        panel1.add(scrollPane1, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        scrollPane1.setViewportView(panel2);
        textPaneLeft = new JTextPane();
        Font textPaneLeftFont = textPaneLeft.getFont();
        // The font is replaced by Courier New with the same style and size, so characters take
        // equal width. Only the left and right panes get this font; the grammar pane keeps its
        // default.
        textPaneLeft.setFont(new Font("Courier New", textPaneLeftFont.getStyle(), textPaneLeftFont.getSize()));
        textPaneLeft.setEditable(false);
        panel2.add(textPaneLeft, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        textPaneRight = new JTextPane();
        Font textPaneRightFont = textPaneRight.getFont();
        textPaneRight.setFont(new Font("Courier New", textPaneRightFont.getStyle(), textPaneRightFont.getSize()));
        textPaneRight.setText("");
        textPaneRight.setEditable(false);
        panel2.add(textPaneRight, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer1 = new Spacer();
        panel2.add(spacer1, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        final Spacer spacer2 = new Spacer();
        panel2.add(spacer2, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        textPaneForGrammar = new JTextPane();
        textPaneForGrammar.setEditable(false);
        // In GridConstraints the three trailing sizes are minimum, preferred and maximum, so the
        // grammar pane asks for a preferred size of 150 by 50.
        panel1.add(textPaneForGrammar, new GridConstraints(0, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(150, 50), null));
        jButtonOk = new JButton();
        jButtonOk.setText("Готово");
        panel1.add(jButtonOk, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer3 = new Spacer();
        panel1.add(spacer3, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        titleLabel = new JLabel();
        // This placeholder text is always replaced by the constructor.
        titleLabel.setText("Label");
        panel1.add(titleLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        // Returns the same panel that the constructor adds to the frame.
        return panel1;
    }
}
