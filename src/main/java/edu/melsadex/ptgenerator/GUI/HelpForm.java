package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Window showing the help text, read from the resource help.txt of the program.
 */
public class HelpForm extends JFrame {
    private JPanel mainPanel;
    private JTextPane textPaneHelp;
    private JButton buttonDone;

    /**
     * @throws IOException If the help text cannot be read.
     */
    HelpForm() throws IOException {
        $$$setupUI$$$();
        add(mainPanel);
        setTitle(MainFormPTG.convertUTF("Справка"));

        try (InputStream in = HelpForm.class.getResourceAsStream("/help.txt")) {
            if (in == null)
                throw new FileNotFoundException("help.txt");
            textPaneHelp.setText(MainFormPTG.convertUTF(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        // The text is shown from its first line.
        textPaneHelp.setCaretPosition(0);
        pack();

        buttonDone.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpForm.this.dispose();
            }
        });
    }

    // Построение интерфейса формы.
    private void $$$setupUI$$$() {
        JPanel panel = new JPanel();
        mainPanel = panel;
        // Grid of 2 rows by 2 columns. Row 0 holds the scrolled text across both columns, row 1 a
        // spacer and the button.
        panel.setLayout(new GridLayoutManager(2, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        JScrollPane scrollPane = new JScrollPane();
        panel.add(scrollPane, new GridConstraints(0, 0, 1, 2, 0, 3, 7, 7, null, new Dimension(600, 450), null));
        JTextPane pane = new JTextPane();
        textPaneHelp = pane;
        // The help text is shown for reading only.
        pane.setEditable(false);
        scrollPane.setViewportView(pane);
        JButton button = new JButton();
        buttonDone = button;
        button.setText("Готово");
        panel.add(button, new GridConstraints(1, 1, 1, 1, 0, 1, 3, 0, null, null, null));
        panel.add(new Spacer(), new GridConstraints(1, 0, 1, 1, 0, 1, 6, 1, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
