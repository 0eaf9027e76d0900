/*
 * Shows a window with two empty scrollable lists, each under its own label, inside a titled
 * border, plus one button that disposes the window. The constructor must run $$$setupUI$$$ first,
 * because panel1 and closeButton are only created there; it then adds the panel, packs the window
 * to its preferred size and wires the button. Other code fills and reads the lists through
 * getListTerms and getListNonTerms, and can embed the whole panel through $$$getRootComponent$$$.
 */
package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AddSymbolForm extends JFrame {
    private JPanel panel1;
    private JList listTerms;
    private JList listNonTerms;
    private JButton closeButton;

    /**
     * The constructor is package-private, so only classes in this package can open the window.
     * Nothing here makes it visible, so the caller must call setVisible after filling the lists.
     */
    AddSymbolForm () {
        $$$setupUI$$$();
        add(panel1);
        pack();
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AddSymbolForm.this.dispose();
            }
        });
    }

    /**
     * Returns the displayed list itself, so any model or listener the caller sets acts on what the
     * user sees.
     */
    public JList getListTerms() {
        return listTerms;
    }

    public JList getListNonTerms() {
        return listNonTerms;
    }

    // Построение интерфейса формы.
    private void $$$setupUI$$$() {
        JPanel rootPanel = new JPanel();
        this.panel1 = rootPanel;
        rootPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        JPanel innerPanel = new JPanel();
        // The grid has four rows by three columns: spacers in row 0, labels in row 1, the two
        // lists in row 2 with the right list spanning columns 1 and 2, and the button in row 3,
        // column 2.
        innerPanel.setLayout(new GridLayoutManager(4, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        rootPanel.add(innerPanel, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null));
        innerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),
                "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0438\u043c\u0432\u043e\u043b \u0434\u043b\u044f \u0432\u0441\u0442\u0430\u0432\u043a\u0438",
                0, 0, null, null));
        JLabel termsLabel = new JLabel();
        termsLabel.setText("\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u044b");
        innerPanel.add(termsLabel, new GridConstraints(1, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JScrollPane termsPane = new JScrollPane();
        // Fill 3 is FILL_BOTH, and size policy 7 lets the scroll pane shrink, grow and claim extra
        // space, so the lists absorb any window resize.
        innerPanel.add(termsPane, new GridConstraints(2, 0, 1, 1, 0, 3, 7, 7, null, null, null));
        JList termsList = new JList<>();
        listTerms = termsList;
        termsPane.setViewportView(termsList);
        JScrollPane nonTermsPane = new JScrollPane();
        innerPanel.add(nonTermsPane, new GridConstraints(2, 1, 1, 2, 0, 3, 7, 7, null, null, null));
        JList nonTermsList = new JList<>();
        listNonTerms = nonTermsList;
        nonTermsPane.setViewportView(nonTermsList);
        innerPanel.add(new Spacer(), new GridConstraints(0, 1, 1, 2, 0, 1, 6, 1, null, null, null));
        innerPanel.add(new Spacer(), new GridConstraints(0, 0, 1, 1, 0, 1, 6, 1, null, null, null));
        JButton button = new JButton();
        closeButton = button;
        button.setText("\u0413\u043e\u0442\u043e\u0432\u043e");
        innerPanel.add(button, new GridConstraints(3, 2, 1, 1, 0, 1, 3, 0, null, null, null));
        // This spacer wants to grow horizontally, which pushes the button to the right edge of row
        // 3.
        innerPanel.add(new Spacer(), new GridConstraints(3, 1, 1, 1, 0, 1, 6, 1, null, null, null));
        JLabel nonTermsLabel = new JLabel();
        nonTermsLabel.setText("\u041d\u0435\u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u044b");
        innerPanel.add(nonTermsLabel, new GridConstraints(1, 1, 1, 1, 8, 0, 0, 0, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return panel1;
    }
}
