/*
 * Asks for one replacement symbol in a text field and forces its case while the user types:
 * lowercase when id equals "terms", uppercase for any other id. buttonReplace gets no listener in
 * this class. The caller attaches one through getButtonReplace and reads the entry through
 * getTextField1. buttonCancle clears the field and disposes the window.
 */
package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ReplaceSymbol extends JFrame {
    private JTextField textField1;
    /**
     * Selects the case rule for the text field. It must not be null, because the key listener
     * calls equals on it at every key release.
     */
    private String id;
    private JButton buttonReplace;
    private JButton buttonCancle;
    private JPanel mainPanel;

    ReplaceSymbol(String id){
        $$$setupUI$$$();
        add(mainPanel);
        setTitle(MainFormPTG.convertUTF("Заменить символ"));
        this.id=id;
        pack();

        buttonCancle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The field is cleared before dispose, so any code still holding it through
                // getTextField1 sees an empty string after a cancel.
                textField1.setText("");
                ReplaceSymbol.this.dispose();
            }
        });

        textField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // This runs after every key release, so the whole field is rewritten on each
                // keystroke. For example, typing "a" with any id other than "terms" leaves "A" in
                // the field.
                if(ReplaceSymbol.this.id.equals("terms")){
                    textField1.setText(textField1.getText().toLowerCase());
                }else {
                    textField1.setText(textField1.getText().toUpperCase());
                }
            }
        });

    }

    public JTextField getTextField1() {
        return textField1;
    }

    public JButton getButtonReplace() {
        return buttonReplace;
    }

    // Построение интерфейса формы.
    private void $$$setupUI$$$() {
        JPanel panel = new JPanel();
        mainPanel = panel;
        panel.setLayout(new GridLayoutManager(3, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        JLabel label = new JLabel();
        label.setText("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u043e\u0432\u044b\u0439 \u0441\u0438\u043c\u0432\u043e\u043b");
        panel.add(label, new GridConstraints(0, 0, 1, 2, 8, 0, 0, 0, null, null, null));
        JTextField field = new JTextField();
        textField1 = field;
        // The field spans both columns above the buttons, has a preferred width of 150 and a
        // horizontally growing size policy.
        panel.add(field, new GridConstraints(1, 0, 1, 2, 8, 1, 6, 0, null, new Dimension(150, -1), null));
        JButton replaceButton = new JButton();
        buttonReplace = replaceButton;
        replaceButton.setText("\u0417\u0430\u043c\u0435\u043d\u0438\u0442\u044c");
        panel.add(replaceButton, new GridConstraints(2, 0, 1, 1, 0, 1, 3, 0, null, null, null));
        JButton cancelButton = new JButton();
        buttonCancle = cancelButton;
        cancelButton.setText("\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c");
        panel.add(cancelButton, new GridConstraints(2, 1, 1, 1, 0, 1, 3, 0, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
